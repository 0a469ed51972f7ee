/*
 * Records the video's real dimensions whenever the player reports a new size and resumes playback
 * with them; a report with a zero side is logged and skipped.
 */
package com.caldavex.hdcartoon.activity;

import android.media.MediaPlayer;
import android.util.Log;

final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoPlayerActivity activity;

	VideoSizeListener(VideoPlayerActivity videoPlayerActivity) {
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		Log.d("VideoDetailActivity", "onVideoSizeChanged called " + width + ":"
				+ height);
		if (width == 0 || height == 0) {
			Log.e("VideoDetailActivity", "invalid video width(" + width
					+ ") or height(" + height + ")");
			return;
		}
		// togglePlayback applies these to the view before starting.
		activity.videoWidth = width;
		activity.videoHeight = height;
		activity.togglePlayback(true);
	}
}
