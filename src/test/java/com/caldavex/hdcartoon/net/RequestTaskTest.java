package com.caldavex.hdcartoon.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.caldavex.hdcartoon.ServerTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest extends ServerTestBase {

	private final List<Object> answers = new ArrayList<Object>();

	private RequestTask send(String path, String method, int code, boolean progress) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RequestTask task = new RequestTask(activity, "http://android.example/cartoon-service/" + path, method, code);
		task.showProgress = progress;
		task.addParam("q", "moon");
		task.setListener((result, requestCode) -> answers.addAll(Arrays.asList(result, requestCode)));
		task.execute();
		return task;
	}

	@Test
	public void getShowsTheSpinnerWhileItRunsAndHandsOnTheBody() {
		send("home?page=2", "GET", 7, true);
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		waitFor(() -> !answers.isEmpty());
		assertTrue(((String) answers.get(0)).contains("\"name\":\"Pirate Penguins\""));
		assertEquals(7, answers.get(1));
		assertFalse(spinner.isShowing());
	}

	@Test
	public void postWithoutSpinnerHandsOnTheBodyAndAFailureHandsOnNull() {
		send("search?page=1", "POST", 3, false);
		assertNull(ShadowDialog.getLatestDialog());
		waitFor(() -> !answers.isEmpty());
		assertTrue(((String) answers.get(0)).startsWith("{\"data\":["));
		answers.clear();
		send("nothing", "GET", 4, false);
		waitFor(() -> !answers.isEmpty());
		assertEquals(Arrays.asList(null, 4), answers);
	}

	@Test
	public void queryIsFormEncodedInUtf8() throws Exception {
		List<BasicNameValuePair> params = Arrays.asList(new BasicNameValuePair("q", "moon pie&co"),
				new BasicNameValuePair("name", "caf\u00e9=1"));
		assertEquals("q=moon+pie%26co&name=caf%C3%A9%3D1", QueryUtils.buildQuery(params));
	}
}
