/*
 * A compile-time switch; while DEBUG is false, the debug toasts never show.
 */
package com.caldavex.hdcartoon.config;

public final class AppConfig {

	/**
	 * Turns on the debug toasts.
	 */
	public static final boolean DEBUG = false;
}
