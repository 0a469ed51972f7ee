/*
 * Shows the player's buffering percentage as the seek bar's secondary progress, which
 * SeekTouchListener uses as the furthest point a touch may seek.
 */
package com.caldavex.hdcartoon.activity;

import android.media.MediaPlayer;

final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoPlayerActivity activity;

	BufferingListener(VideoPlayerActivity videoPlayerActivity) {
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		activity.timeSeekbar.setSecondaryProgress(percent);
	}
}
