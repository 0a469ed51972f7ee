package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager (shrunk name), over the platform's.
 */
public class p {

	final FragmentManager manager;

	public p(FragmentManager manager) {
		this.manager = manager;
	}

	/**
	 * The fragment with that id, or null.
	 */
	public f a(int id) {
		return (f) manager.findFragmentById(id);
	}
}
