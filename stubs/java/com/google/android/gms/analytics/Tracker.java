package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Play services' analytics tracker (analytics services are not rebuilt here): logs
 * each hit with its screen name.
 */
public class Tracker {

	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("Tracker", hit.get("&t") + " " + screenName);
	}
}
