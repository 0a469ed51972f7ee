/*
 * Flips playback on each click through togglePlayback: a playing video is paused and a stopped one
 * is started.
 */
package com.caldavex.hdcartoon.activity;

import android.view.View;

final class PlayToggleClickListener implements View.OnClickListener {
	final VideoPlayerActivity activity;

	PlayToggleClickListener(VideoPlayerActivity videoPlayerActivity) {
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.togglePlayback(!activity.videoView.isPlaying());
	}
}
