/*
 * Turns seek-bar touches into seeks: the touch's x offset becomes a percentage of bar width,
 * applied to both the bar and the video's duration.
 */
package com.caldavex.hdcartoon.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

final class SeekTouchListener implements View.OnTouchListener {
	final VideoPlayerActivity activity;

	SeekTouchListener(VideoPlayerActivity videoPlayerActivity) {
		this.activity = videoPlayerActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		SeekBar s = (SeekBar) v;
		float eventX = event.getX();
		int totalWidth = s.getWidth();
		// E.g. x=300 on a 600 px bar gives 50; a 90000 ms video then seeks to 50 * 90000 / 100 =
		// 45000 ms.
		int progress = (int) (100.0F * eventX / totalWidth);

		// Capped at the buffered percentage, so a touch never seeks past what has buffered.
		if (progress > s.getSecondaryProgress())
			progress = s.getSecondaryProgress();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			s.setProgress(progress);
			activity.videoView.seekTo(progress
					* activity.videoView.getDuration() / 100);
			break;
		case MotionEvent.ACTION_UP:
			s.setProgress(progress);
			activity.videoView.seekTo(progress
					* activity.videoView.getDuration() / 100);
			break;
		case MotionEvent.ACTION_MOVE:
			s.setProgress(progress);
			activity.videoView.seekTo(progress
					* activity.videoView.getDuration() / 100);
			break;
		}
		return true;
	}
}
