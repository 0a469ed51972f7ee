/*
 * Every 500 ms for the video's duration, updates the seek bar percentage and elapsed time; on
 * finish, rewinds via resetPlayback.
 */
package com.caldavex.hdcartoon.activity;

import android.os.CountDownTimer;

final class ProgressTimer extends CountDownTimer {
	final VideoPlayerActivity activity;

	ProgressTimer(VideoPlayerActivity videoPlayerActivity, long millisInFuture) {
		super(millisInFuture, 500);
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void onFinish() {
		activity.resetPlayback();
	}

	@Override
	public final void onTick(long millisUntilFinished) {

		// Float operands keep the ratio from truncating to 0: 30000 of 120000 ms gives 0.25, shown
		// as 25.
		float progress = activity.videoView.getCurrentPosition();

		float max = activity.videoView.getDuration();
		activity.timeSeekbar.setProgress((int) ((progress / max) * 100));
		activity.startTimeText.setText(VideoPlayerActivity
				.formatTime(activity.videoView.getCurrentPosition()));
	}
}
