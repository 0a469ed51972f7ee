package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stand-in for the image loader's empty listener base (shrunk name): loading complete calls a().
 */
public class c extends SimpleImageLoadingListener implements a {

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	/** Loading is complete. */
	public void a(String uri, View view, Bitmap bitmap) {
	}
}
