/*
 * Video view that measures itself to fit the size passed to setVideoSize while keeping that size's
 * aspect ratio. Until a positive width and height are set, it takes the default measured size.
 */
package com.caldavex.hdcartoon.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class OhchoiVideoView extends VideoView {

	public OhchoiVideoView(Context context) {
		super(context);
	}
	
	public OhchoiVideoView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	
	public OhchoiVideoView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}
	
	private int videoWidth;
	private int videoHeight;
	
	/**
	 * Fixes the surface buffer to the video size, then asks for a new layout so onMeasure runs
	 * with the new ratio.
	 */
	public void setVideoSize(int width, int height) {
		this.videoWidth = width;
		this.videoHeight = height;
		getHolder().setFixedSize(width, height);
		requestLayout();
		invalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // shrink one side so the view keeps the video's aspect ratio
        if (videoWidth > 0 && videoHeight > 0) {

            // Cross-multiplying compares the ratios without division. Example: a 1920x1080 video
            // in a 1000x1000 space gives 1920*1000 > 1000*1080, so height becomes 1000*1080/1920 =
            // 562.
            if (videoWidth * height  > width * videoHeight) {

                height = width * videoHeight / videoWidth;

            } else if (videoWidth * height  < width * videoHeight) {

                width = height * videoWidth / videoHeight;

            }
        }
        setMeasuredDimension(width, height);

	}
	
}
