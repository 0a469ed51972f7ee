/*
 * Checks the three episode-list tabs of MainActivity against the local CartoonServer: each tab's
 * first row, paging on scroll, opening the player on a tap, and how onResult treats bad answers.
 * tab selects a page through the action bar and waits until its list has rows, so later steps see
 * loaded data. The last test calls onScroll on a bare fragment to trace when the next page is
 * asked for.
 */
package com.caldavex.hdcartoon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.ServerTestBase;
import com.caldavex.hdcartoon.activity.MainActivity;
import com.caldavex.hdcartoon.activity.VideoPlayerActivity;
import com.caldavex.hdcartoon.model.Movie;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MovieListFragmentTest extends ServerTestBase {

	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns once the list has at least one row; otherwise waitFor fails after 10 s.
	 */
	private MovieListFragment tab(int position) {
		activity.getSupportActionBar().setSelectedNavigationItem(position);
		MovieListFragment fragment = (MovieListFragment) page(activity, position);
		ListView list = (ListView) fragment.getView();
		waitFor(() -> list.getChildCount() > 0);
		return fragment;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void eachListShowsItsOwnOrderWithViewsEpisodeAndPosterAndSendsAScreenView() {
		// Index 0 is empty because tab 0 is the home grid, not a MovieListFragment. Each other tab
		// shows its list in its own order.
		String[][] firstRows = { {}, { "Moon Patrol Kids", "1510 views", "episode 4" },
				{ "Moon Pie Detectives", "1375 views", "episode 3" },
				{ "Cloud Castle Crew", "24600 views", "episode 1" } };
		for (int i = 1; i <= 3; i++) {
			MovieListFragment fragment = tab(i);
			View row = ((ListView) fragment.getView()).getChildAt(0);
			assertEquals(firstRows[i][0], text(row, R.id.txtMovieName));
			assertEquals(firstRows[i][1], text(row, R.id.txtDetail));
			assertEquals(firstRows[i][2], text(row, R.id.txtEpisode));
			ImageView poster = (ImageView) row.findViewById(R.id.imageView);
			// Posters load asynchronously, so the test waits for a drawable instead of checking at
			// once.
			waitFor(() -> poster.getDrawable() != null);
			assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
					.anyMatch(l -> l.msg.equals("screenview " + fragment.getClass().getName())));
		}
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPage() {
		ListView list = (ListView) tab(1).getView();
		// Half a second lets any follow-up page arrive before the count is read. Pages come in
		// tens, so a complete list is a multiple of 10.
		long settle = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > settle);
		int count = list.getCount();
		assertEquals(0, count % 10);
		// Selecting the last row puts the list at its end, which asks for the next page.
		list.setSelection(count - 1);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		waitFor(() -> list.getCount() > count);
		assertEquals(0, list.getCount() % 10);
	}

	@Test
	public void tappingARowOpensThePlayerWithThatMovieAndItsSeries() {
		ListView list = (ListView) tab(2).getView();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
		// The tapped movie travels as a Parcelable under "Movie", next to the series name and
		// alias.
		Movie movie = intent.getParcelableExtra("Movie");
		assertEquals("http://media.example/cartoon-service/video/moon-pie-detectives-3.mp4", movie.getUrl());
		assertEquals("Moon Pie Detectives", intent.getStringExtra("seriesName"));
		assertEquals("moon-pie-detectives", intent.getStringExtra("seriesAlias"));
	}

	@Test
	public void aFailedOrMalformedAnswerLeavesTheListAsItIsAndEntriesBeforeABadOneAreShown() {
		MovieListFragment fragment = tab(3);
		int count = fragment.movies.size();
		// A null answer, text that is not JSON and JSON without "data" all leave the list and its
		// view untouched.
		fragment.onResult(null, 0);
		fragment.onResult("not json", 0);
		fragment.onResult("{\"items\":[]}", 0);
		assertEquals(count, fragment.movies.size());
		assertNotNull(fragment.getView());
		// The object before the bad element 5 is still added, so the count grows by exactly one.
		fragment.onResult("{\"data\":[{\"title\":\"Extra\"},5]}", 0);
		assertEquals(count + 1, ((ListView) fragment.getView()).getCount());
	}

	@Test
	public void theNextPageIsAskedOnceItemsArriveAndAgainOnlyNearTheEnd() {
		MovieListFragment fragment = new MovieListFragment();
		// The arguments are view, first visible row, visible count and total. With no items yet,
		// no page is asked for and page stays 1.
		fragment.onScroll(null, 0, 0, 0);
		assertEquals(1, fragment.page);
		// Items arriving (a total of 10) ask for page 2 straight away, and growth to 20 asks for
		// page 3.
		fragment.onScroll(null, 0, 6, 10);
		assertEquals(2, fragment.page);
		fragment.onScroll(null, 0, 6, 20);
		assertEquals(3, fragment.page);
		// far from the end: not re-armed, so more items ask for nothing
		fragment.onScroll(null, 0, 6, 30);
		assertEquals(3, fragment.page);
		// near the end (30 - 6 <= 20 + 5): re-armed, and the next growth asks again
		fragment.onScroll(null, 20, 6, 30);
		assertEquals(3, fragment.page);
		fragment.onScroll(null, 20, 6, 40);
		assertEquals(4, fragment.page);
	}
}
