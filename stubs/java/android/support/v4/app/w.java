package android.support.v4.app;

import android.app.FragmentTransaction;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment pager adapter (shrunk name): adds each page's
 * fragment once, tagged by its position, into the pager, and shows one page at a time.
 */
public abstract class w {

	private final p fm;

	public w(p fm) {
		this.fm = fm;
	}

	/** The fragment of a page. */
	public abstract f a(int position);

	/** The title of a page. */
	public CharSequence b(int position) {
		return null;
	}

	public abstract int getCount();

	/**
	 * Shows the page at position in the container, hiding the others.
	 */
	public void show(ViewGroup container, int position) {
		FragmentTransaction ft = fm.manager.beginTransaction();
		for (int i = 0; i < getCount(); i++) {
			android.app.Fragment page = fm.manager.findFragmentByTag("page:" + i);
			if (i == position && page == null) {
				ft.add(container.getId(), a(i), "page:" + i);
			} else if (i == position) {
				ft.show(page);
			} else if (page != null) {
				ft.hide(page);
			}
		}
		ft.commitNow();
	}
}
