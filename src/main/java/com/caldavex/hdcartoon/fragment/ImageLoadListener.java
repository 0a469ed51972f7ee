package com.caldavex.hdcartoon.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ImageLoadListener extends com.a.a.b.f.c {
	
	protected ImageLoadListener() {
	}

	/**
	 * Static and shared by every adapter. SeriesMoviesFragment.onDestroy empties it.
	 */
	static final List displayedUrls = Collections.synchronizedList(new LinkedList());

	public final void a(String paramString, View paramView, Bitmap paramBitmap) {
		// A null bitmap is ignored, and its URL is not recorded.
		if (paramBitmap != null) {
			ImageView localImageView = (ImageView) paramView;
			boolean bool = displayedUrls.contains(paramString);
			// animate only the first time an image URL is shown
			if (!bool) {
				com.a.a.b.c.b.a(localImageView, 500);
				displayedUrls.add(paramString);
			}
		}
	}
}
