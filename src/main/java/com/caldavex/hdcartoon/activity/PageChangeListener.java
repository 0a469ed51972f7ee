/*
 * Keeps the action bar's navigation selection in step with the ViewPager: when a page is selected
 * by swiping, the navigation item at that same index is selected.
 */
package com.caldavex.hdcartoon.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final ActionBar actionBar;
	final MainActivity activity;

	PageChangeListener(MainActivity activity, ActionBar actionBar) {
		super();
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public final void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
	}

}
