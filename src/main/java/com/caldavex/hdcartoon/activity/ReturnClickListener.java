/*
 * Back button on the player: rewinds and pauses the video through resetPlayback, then closes the
 * activity.
 */
package com.caldavex.hdcartoon.activity;

import android.view.View;

final class ReturnClickListener implements View.OnClickListener {
	final VideoPlayerActivity activity;

	ReturnClickListener(VideoPlayerActivity videoPlayerActivity) {
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.resetPlayback();
		activity.finish();
	}
}
