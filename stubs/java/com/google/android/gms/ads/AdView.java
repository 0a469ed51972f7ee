package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for Play services' banner (ad services are not rebuilt here): a plain "Ad" banner.
 * loadAd reports it loaded; a tap opens the ad and leaves the app; the next resume closes it.
 */
public class AdView extends TextView {

	private AdListener listener;
	private boolean left;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.rgb(255, 220, 120));
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				left = true;
				listener.onAdOpened();
				listener.onAdLeftApplication();
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		listener.onAdLoaded();
	}

	public void pause() {
	}

	public void resume() {
		if (left) {
			left = false;
			listener.onAdClosed();
		}
	}

	public void destroy() {
	}
}
