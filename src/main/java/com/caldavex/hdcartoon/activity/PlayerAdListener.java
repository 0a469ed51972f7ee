package com.caldavex.hdcartoon.activity;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.caldavex.hdcartoon.config.AppConfig;

final class PlayerAdListener extends AdListener {

	final VideoPlayerActivity activity;

	PlayerAdListener(VideoPlayerActivity videoPlayerActivity) {
		super();
		this.activity = videoPlayerActivity;
	}

	/** Called when an ad is closed. */
	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		// togglePlayback(true) has no effect until onPrepared has created the progress timer.
		if (AppConfig.DEBUG) {
			Toast.makeText(activity, "onAdClosed()", Toast.LENGTH_SHORT).show();
		}
		activity.togglePlayback(true);
	}

	/** Called when an ad request failed. */
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	/** Called when an ad leaves the application */
	@Override
	public final void onAdLeftApplication() {
		super.onAdLeftApplication();
		if (AppConfig.DEBUG) {
			Toast.makeText(activity, "onAdLeftApplication()",
					Toast.LENGTH_SHORT).show();
		}
		// Pausing only acts if the video is playing, so leaving the app while paused changes
		// nothing.
		activity.togglePlayback(false);
	}

	/** Called when an ad is loaded. */
	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
	}

	/** Called when an ad is opened. */
	@Override
	public final void onAdOpened() {
		super.onAdOpened();
		if (AppConfig.DEBUG) {
			Toast.makeText(activity, "onAdOpened()", Toast.LENGTH_SHORT).show();
		}
		activity.togglePlayback(false);
	}
}
