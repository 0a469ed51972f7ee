/*
 * Sets up the shared image loader once for the whole process and hands out analytics trackers, one
 * per TrackerName, which are kept for the application's lifetime.
 */
package com.caldavex.hdcartoon;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

public final class MyApplication extends Application {

	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	@Override
	public void onCreate() {
		super.onCreate();
		// This runs before any activity is created, so every screen that shows an image finds the
		// loader already set up.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * One tracker per name, made on first use.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
		// Because the method is synchronized, the check and the put act as one step, so two
		// threads asking for the same name get the same tracker.
		if (!trackers.containsKey(trackerId)) {
			trackers.put(trackerId, new Tracker());
		}
		return trackers.get(trackerId);
	}
}
