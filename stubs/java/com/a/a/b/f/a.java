package com.a.a.b.f;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Stand-in for the image loader's loading-listener type (shrunk name).
 */
public interface a extends ImageLoadingListener {
}
