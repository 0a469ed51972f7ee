/*
 * Steps the main looper through SplashScreen's delay in two halves. This shows that MainActivity
 * starts only once the whole delay has passed, and that the splash then finishes.
 */
package com.caldavex.hdcartoon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void splashOpensMainActivityAfterItsDelayAndFinishes() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// At 1000 of 2000 ms, nothing has started and the splash is still open.
		ShadowLooper.idleMainLooper(SplashScreen.SPLASH_DELAY / 2, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// The second half reaches 2000 ms, when the posted runnable starts MainActivity.
		ShadowLooper.idleMainLooper(SplashScreen.SPLASH_DELAY / 2, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
