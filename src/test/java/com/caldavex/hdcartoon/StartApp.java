/*
 * Runs the app from its launcher intent up to the loaded home tab and reports what a user would
 * see: the tabs, the home grid's series names and count, and a PNG of the window. Each screen
 * starts from the intent the previous one sent, so both the manifest's launcher entry and the
 * splash's hand-off are exercised.
 */
package com.caldavex.hdcartoon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.caldavex.hdcartoon.activity.MainActivity;
import com.caldavex.hdcartoon.activity.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its users do: the launcher's intent opens the splash, which opens the main
 * screen; prints what the home tab shows and writes a picture of the window to target/start.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestBase {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.caldavex.hdcartoon");
		// The launcher intent must resolve to SplashScreen.
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		// Two seconds equals SPLASH_DELAY, so the splash's posted runnable has already fired.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// MainActivity is built from the intent the splash actually started.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		GridView grid = (GridView) page(main, 0)
				.getView().findViewById(R.id.gridView);
		waitFor(() -> grid.getChildCount() > 0);
		// lets the covers arrive
		long end = System.currentTimeMillis() + 2000;
		// A time-based condition keeps the looper running for two more seconds, instead of
		// sleeping while it stands still.
		waitFor(() -> System.currentTimeMillis() > end);

		ActionBar bar = main.getSupportActionBar();
		StringBuilder tabs = new StringBuilder("Tabs:");
		for (int i = 0; i < bar.getTabCount(); i++) {
			// The selected tab is shown in brackets, for example "Tabs: [home] hot new most
			// viewed".
			tabs.append(i == bar.getSelectedNavigationIndex() ? " [" : " ")
					.append(bar.getTabAt(i).getText())
					.append(i == bar.getSelectedNavigationIndex() ? "]" : "");
		}
		System.out.println(tabs);
		System.out.println("Series shown on the home tab:");
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Only rows laid out on screen are printed here; getCount below gives every series
			// that has loaded.
			System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.txtSeriesName)).getText());
		}
		System.out.println("Series loaded: " + grid.getCount());

		View decor = main.getWindow().getDecorView();
		// The NATIVE graphics mode is what makes draw produce real pixels here.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		// try-with-resources closes the stream even if compress fails.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window picture: " + png.getAbsolutePath());
	}
}
