package android.support.v4.view;

/**
 * Stand-in for the support library's page-change listener base (shrunk name).
 */
public class cc {

	/** A page was selected. */
	public void a(int position) {
	}
}
