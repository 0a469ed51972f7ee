/*
 * Checks that MainActivity has four titled tabs and that tab and pager stay in step both ways:
 * selecting a tab shows its page, and moving the pager selects its tab.
 */
package com.caldavex.hdcartoon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.ActionBar;

import com.caldavex.hdcartoon.ServerTestBase;
import com.caldavex.hdcartoon.fragment.HomeFragment;
import com.caldavex.hdcartoon.fragment.MostViewFragment;
import com.caldavex.hdcartoon.fragment.NewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {

	@Test
	public void fourTabsPickAPageAndAPageChangePicksItsTab() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar bar = activity.getSupportActionBar();
		assertEquals(4, bar.getTabCount());
		String[] titles = { "home", "hot", "new", "most viewed" };
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], bar.getTabAt(i).getText());
		}
		// Page 0 starts out as the visible HomeFragment.
		assertTrue(page(activity, 0) instanceof HomeFragment);
		assertTrue(page(activity, 0).isVisible());

		// Selecting tab 2 moves the pager to the NewFragment page.
		bar.selectTab(bar.getTabAt(2));
		assertTrue(page(activity, 2) instanceof NewFragment);
		assertTrue(page(activity, 2).isVisible());
		assertEquals(2, activity.pager.getCurrentItem());

		// Moving the pager directly goes through PageChangeListener and selects tab 3.
		activity.pager.setCurrentItem(3);
		assertEquals(3, bar.getSelectedNavigationIndex());
		assertTrue(page(activity, 3) instanceof MostViewFragment);
		assertTrue(page(activity, 3).isVisible());
	}
}
