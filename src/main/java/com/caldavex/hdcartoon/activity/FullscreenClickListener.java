/*
 * Switches the player between landscape fullscreen and the portrait details layout, reading the
 * details container's visibility as the current mode.
 */
package com.caldavex.hdcartoon.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;

final class FullscreenClickListener implements View.OnClickListener {
	final VideoPlayerActivity activity;

	FullscreenClickListener(VideoPlayerActivity videoPlayerActivity) {
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void onClick(View v) {
		// GONE means fullscreen is already active, so the click leaves it.
		if (activity.contentContainer.getVisibility() == View.GONE) {
			VideoPlayerActivity.exitFullscreen(activity);
		} else {
			// FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared before
			// fullscreen is requested.
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			VideoPlayerActivity.hideDetails(activity);
		}
	}
}
