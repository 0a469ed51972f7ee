/*
 * Shows the splash layout and posts LaunchMainRunnable on a main-thread Handler, so it runs after
 * SPLASH_DELAY milliseconds.
 */
package com.caldavex.hdcartoon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.caldavex.hdcartoon.R;

/**
 * The launcher: shows the splash, then LaunchMainRunnable opens MainActivity.
 */
public class SplashScreen extends Activity {

	/**
	 * The delay is in milliseconds and is package-visible, so SplashScreenTest can step the looper
	 * through half of it and then the rest.
	 */
	static final int SPLASH_DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new LaunchMainRunnable(this), SPLASH_DELAY);
	}
}
