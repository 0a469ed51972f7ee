package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the image loader under the shrunk name the app calls: hands on to Universal
 * Image Loader, which fetches, caches, decodes and displays.
 */
public final class f_2 {

	private static final f_2 instance = new f_2();

	/** The one loader. */
	public static f_2 a() {
		return instance;
	}

	/** Displays the image at uri in the view, telling the listener. */
	public void a(String uri, ImageView view, d_2 options, com.a.a.b.f.a listener) {
		ImageLoader.getInstance().displayImage(uri, view, options.options, listener);
	}
}
