package com.a.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Stand-in for the image loader's fade-in (shrunk name), handing on to Universal Image Loader's.
 */
public final class b {

	/** Fades the view in over ms milliseconds. */
	public static void a(View view, int ms) {
		FadeInBitmapDisplayer.animate(view, ms);
	}
}
