package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the image loader's display options (shrunk name), over Universal Image Loader's.
 */
public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
