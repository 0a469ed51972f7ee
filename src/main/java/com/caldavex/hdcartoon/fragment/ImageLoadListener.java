/*
 * Fades an image in over 500 ms the first time its URL finishes loading. Each URL that has faded
 * is recorded in one list shared by every instance.
 */
package com.caldavex.hdcartoon.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ImageLoadListener extends SimpleImageLoadingListener {
	
	protected ImageLoadListener() {
	}

	/**
	 * Shared by all listeners and adapters. SeriesMoviesFragment.onDestroy clears it, so images
	 * fade in again afterwards.
	 */
	static final List displayedUrls = Collections.synchronizedList(new LinkedList());

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			// animate only the first time an image URL is shown
			if (!displayedUrls.contains(imageUri)) {
				FadeInBitmapDisplayer.animate(view, 500);
				displayedUrls.add(imageUri);
			}
		}
	}
}
