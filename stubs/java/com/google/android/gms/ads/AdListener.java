package com.google.android.gms.ads;

/**
 * Stand-in for Play services' ad listener (ad services are not rebuilt here): no-op callbacks.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
