package android.support.v7.app;

/**
 * Stand-in for the support library's action bar: wraps the platform's.
 */
public class ActionBar {

	private final android.app.ActionBar bar;

	public ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	/** Selects the tab at position. */
	public void a(int position) {
		bar.setSelectedNavigationItem(position);
	}
}
