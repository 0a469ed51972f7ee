package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.p;

/**
 * Stand-in for the support library's activity, over the platform's activity and fragments.
 */
public class ActionBarActivity extends Activity {

	/** The fragment manager. */
	public p d() {
		return new p(getFragmentManager());
	}

	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}
}
