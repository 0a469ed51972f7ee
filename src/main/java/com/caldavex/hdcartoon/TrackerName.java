/*
 * Keys the tracker cache in MyApplication, and APP_TRACKER is its only name.
 */
package com.caldavex.hdcartoon;

public enum TrackerName {
	APP_TRACKER
}
