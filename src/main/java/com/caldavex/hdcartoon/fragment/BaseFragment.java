/*
 * Base fragment whose onCreate builds the image display options that subclasses pass to the
 * Universal Image Loader for every poster they show.
 */
package com.caldavex.hdcartoon.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class BaseFragment extends Fragment {
	
	protected DisplayImageOptions displayOptions;
	protected static String sectionNumberKey = "ARG_SECTION_NUMBER";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// RGB_565 uses two bytes per pixel, half of ARGB_8888, and has no transparency. Images are
		// cached in memory and on disk and are scaled to the exact target size.
		displayOptions = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(true)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new SimpleBitmapDisplayer())
		.build();
	}

}
