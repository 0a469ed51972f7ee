/*
 * Checks the home grid and the search results, which are both SeriesMoviesFragment lists in
 * MainActivity, against the local CartoonServer. setUp waits until the home grid shows cells, so
 * each test starts with page 1 handled. The cover test works with ImageLoadListener's static
 * displayedUrls set, which decides whether a cover fades in. The search test finds the action-bar
 * SearchView in the window and submits queries through it, as a user would.
 */
package com.caldavex.hdcartoon.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.ServerTestBase;
import com.caldavex.hdcartoon.activity.MainActivity;
import com.caldavex.hdcartoon.activity.VideoPlayerActivity;
import com.caldavex.hdcartoon.model.SeriesInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SeriesMoviesFragmentTest extends ServerTestBase {

	/**
	 * The cover of the first home series, Captain Comet; this URL is the one that gets recorded as
	 * shown.
	 */
	private static final String COVER = "http://media.example/cartoon-service/img/cover/captain-comet.png";
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private HomeFragment home;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		home = (HomeFragment) page(activity, 0);
		waitFor(() -> home.gridView.getChildCount() > 0);
	}

	private static String name(SeriesMoviesFragment fragment, int i) {
		// Items are held untyped, so each one is cast to SeriesInfo to read its name.
		return ((SeriesInfo) fragment.movies.get(i)).getName();
	}

	@Test
	public void homeShowsTheSeriesPageByPageAndKeepsThemOnAFailedAnswer() {
		// Twelve series arrive over successive pages, and index 10 comes from a later page
		// appended after the first.
		waitFor(() -> home.movies.size() == 12);
		assertEquals("Captain Comet", name(home, 0));
		assertEquals("Pirate Penguins", name(home, 10));
		// A null answer and a "data" that is not an array both keep all 12.
		home.onResult(null, 0);
		home.onResult("{\"data\":5}", 0);
		assertEquals(12, home.gridView.getCount());
		// The object ahead of the bad 5 is still added, so 12 becomes 13.
		home.onResult("{\"data\":[{\"name\":\"Extra\"},5]}", 0);
		assertEquals(13, home.gridView.getCount());
	}

	@Test
	public void coversAreShownAndFadeInOnlyTheFirstTimeUntilTheGridIsLeft() {
		ImageView cover = (ImageView) home.gridView.getChildAt(0).findViewById(R.id.imageView);
		// Waits until the first cover is on screen and recorded in displayedUrls.
		waitFor(() -> cover.getDrawable() != null && ImageLoadListener.displayedUrls.contains(COVER));
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		ImageLoadListener listener = new ImageLoadListener();
		View again = new ImageView(activity);
		// A URL that is already recorded gets no animation, while a new one gets the fade.
		listener.onLoadingComplete(COVER, again, bitmap);
		assertNull(again.getAnimation());
		View first = new ImageView(activity);
		listener.onLoadingComplete("http://media.example/new.png", first, bitmap);
		assertNotNull(first.getAnimation());
		// A null bitmap is not recorded.
		listener.onLoadingComplete("http://media.example/none.png", new ImageView(activity), null);
		assertFalse(ImageLoadListener.displayedUrls.contains("http://media.example/none.png"));
		// Destroying the activity empties the set, so covers fade in again the next time the grid
		// is built.
		controller.pause().stop().destroy();
		assertTrue(ImageLoadListener.displayedUrls.isEmpty());
	}

	@Test
	public void tappingASeriesOpensThePlayerWithTheSeriesOnly() {
		home.gridView.performItemClick(home.gridView.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("Moon Bunnies", intent.getStringExtra("seriesName"));
		assertEquals("moon-bunnies", intent.getStringExtra("seriesAlias"));
		// A series tap carries only the series name and alias, with no Movie, unlike a row in an
		// episode list.
		assertFalse(intent.hasExtra("Movie"));
	}

	private static SearchView searchBox(View view) {
		// Searches the view tree depth-first and returns the first SearchView it finds, or null.
		if (view instanceof SearchView) {
			return (SearchView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			SearchView box = searchBox(((ViewGroup) view).getChildAt(i));
			if (box != null) {
				return box;
			}
		}
		return null;
	}

	@Test
	public void aSearchShowsTheMatchingSeriesInPlaceOfTheTabsAndANewOneReplacesThem() {
		SearchView box = searchBox(activity.getWindow().getDecorView());
		View results = activity.findViewById(R.id.searchFragment);
		SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.searchFragment);
		// An empty query brings up no results, so the results stay hidden.
		box.setQuery("", true);
		assertEquals(View.GONE, results.getVisibility());

		box.setQuery("moon p", true);
		waitFor(() -> search.movies.size() == 2);
		assertEquals("Moon Patrol Kids", name(search, 0));
		assertEquals("Moon Pie Detectives", name(search, 1));
		assertEquals(View.VISIBLE, results.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.pager).getVisibility());

		box.setQuery("dino", true);
		// A new keyword clears the grid at once, before its page 1 has answered.
		assertEquals(0, search.gridView.getCount());
		// page 1 of the new keyword, and paging goes on from there
		waitFor(() -> search.movies.size() == 1 && search.page == 2);
		assertEquals("Dino Dentists", name(search, 0));

		// Back closes the search and shows the tabs again without finishing the activity.
		activity.onBackPressed();
		assertEquals(View.GONE, results.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.pager).getVisibility());
		assertFalse(activity.isFinishing());
	}
}
