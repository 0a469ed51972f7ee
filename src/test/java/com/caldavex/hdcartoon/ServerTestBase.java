/*
 * One CartoonServer is shared by all tests of a class. page and waitFor help tests find pager
 * pages and step Robolectric's paused main looper until a condition holds.
 */
package com.caldavex.hdcartoon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.caldavex.hdcartoon.activity.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import org.robolectric.shadows.ShadowDialog;

import cartoonservice.CartoonServer;

/**
 * Starts the cartoon-service stand-in and points the JVM's proxy setting at it for one test
 * class; waitFor runs the main looper until the app has handled the answers. Each test ends once
 * its requests have answered, so none lands in the next test.
 */
public abstract class ServerTestBase {

	protected static CartoonServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = CartoonServer.start();
		// HTTP clients that honour these system properties send their requests to the local
		// server. Both properties are cleared again after the class.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	@After
	public void answerRequests() {
		// The wait ends once every dialog shown so far has closed.
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}

	/** The fragment of a tab's page, under the tag FragmentPagerAdapter gives it. */
	public static Fragment page(MainActivity activity, int position) {
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
		// finds a page only after the adapter has added it.
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	public static void waitFor(BooleanSupplier condition) {
		// There is a 10-second limit. Each pass idles the main looper so posted results run, then
		// sleeps 10 ms so background threads can make progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// The condition is checked once more, so one that is met right at the deadline still
		// passes.
		assertTrue("timed out", condition.getAsBoolean());
	}
}
