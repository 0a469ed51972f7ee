/*
 * After each seek, shows the video's new position in the elapsed-time text.
 */
package com.caldavex.hdcartoon.activity;

import android.media.MediaPlayer;

final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
	final VideoPlayerActivity activity;

	SeekCompleteListener(VideoPlayerActivity videoPlayerActivity) {
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void onSeekComplete(MediaPlayer mp) {
		// A paused video is started and paused again at once, so it stays paused with the timer
		// stopped and the play icon shown.
		if (!mp.isPlaying()) {
			activity.togglePlayback(true);
			System.out.println("inside the setOnSeekCompleteListener");
			activity.togglePlayback(false);
		}
		System.out.println("inside------ the setOnSeekCompleteListener");
		activity.startTimeText.setText(VideoPlayerActivity
				.formatTime(activity.videoView.getCurrentPosition()));
	}
}
