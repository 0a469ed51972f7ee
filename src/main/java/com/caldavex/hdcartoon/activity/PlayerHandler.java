/*
 * Runs VideoPlayerActivity's delayed UI work: message 1 hides the playback controls, message 3
 * also hides the loading view, and any other code does nothing.
 */
package com.caldavex.hdcartoon.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PlayerHandler extends Handler {

	final VideoPlayerActivity activity;

	PlayerHandler(VideoPlayerActivity videoPlayerActivity) {
		super();
		this.activity = videoPlayerActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			activity.hideControls();
			break;
		case 3:
			activity.loadingView.setVisibility(View.GONE);
			activity.hideControls();
			break;
		}
	}
}
