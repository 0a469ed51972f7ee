/*
 * A shared base class, so that subclasses such as MainActivity assign adView in onCreate and drive
 * its pause, resume and destroy.
 */
package com.caldavex.hdcartoon.activity;

import android.support.v7.app.ActionBarActivity;

import com.google.android.gms.ads.AdView;

/**
 * Holds the banner that each screen with an ad sets up.
 */
public class BaseActivity extends ActionBarActivity {

	protected AdView adView;
}
