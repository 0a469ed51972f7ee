/*
 * Opens MainActivity from the splash screen and finishes the splash screen, so Back does not
 * return to it.
 */
package com.caldavex.hdcartoon.activity;

import android.content.Intent;

final class LaunchMainRunnable implements Runnable {

	final SplashScreen activity;

	LaunchMainRunnable(SplashScreen splashScreen) {
		activity = splashScreen;
	}

	@Override
	public final void run() {
		Intent mainIntent = new Intent(activity, MainActivity.class);
		activity.startActivity(mainIntent);
		activity.finish();
	}
}
