/*
 * Ad listener for MainActivity; both overrides only defer to AdListener's defaults, so loads and
 * failures trigger nothing extra here.
 */
package com.caldavex.hdcartoon.activity;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {

	final MainActivity activity;

	MainAdListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
	}
}
