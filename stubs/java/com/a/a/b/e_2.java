package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Stand-in for the display options' builder (shrunk names), over Universal Image Loader's: a()
 * to f() each turn on one option, a(displayer) sets the displayer, g() builds.
 */
public final class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public e_2 a() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	public e_2 b() {
		builder.cacheInMemory(true);
		return this;
	}

	public e_2 c() {
		builder.cacheOnDisk(true);
		return this;
	}

	public e_2 d() {
		builder.considerExifParams(true);
		return this;
	}

	public e_2 e() {
		builder.imageScaleType(ImageScaleType.EXACTLY);
		return this;
	}

	public e_2 f() {
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		return this;
	}

	public e_2 a(com.a.a.b.c.c displayer) {
		builder.displayer(displayer);
		return this;
	}

	public d_2 g() {
		return new d_2(builder.build());
	}
}
