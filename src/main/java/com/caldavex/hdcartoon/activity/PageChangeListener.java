package com.caldavex.hdcartoon.activity;

import android.support.v4.view.cc;
import android.support.v7.app.ActionBar;

/**
 * Forwards each selected page position unchanged to the action bar.
 */
final class PageChangeListener extends cc {

	private final ActionBar actionBar;
	final MainActivity activity;

	PageChangeListener(MainActivity activity, ActionBar actionBar) {
		super();
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public final void a(int position) {
		actionBar.a(position);
	}

}
