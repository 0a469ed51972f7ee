package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.w;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager: shows one page of its adapter at a time; a
 * horizontal fling moves one page.
 */
public class ViewPager extends FrameLayout {

	private w adapter;
	private cc listener;
	private int current = -1;
	private final GestureDetector flings;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				if (Math.abs(vx) <= Math.abs(vy)) {
					return false;
				}
				setCurrentItem(current + (vx < 0 ? 1 : -1));
				return true;
			}
		});
	}

	public void setAdapter(w adapter) {
		this.adapter = adapter;
		setCurrentItem(0);
	}

	public void setOnPageChangeListener(cc listener) {
		this.listener = listener;
	}

	/**
	 * Shows that page and tells the listener; a page out of range or already shown is ignored.
	 */
	public void setCurrentItem(int position) {
		if (position == current || position < 0 || position >= adapter.getCount()) {
			return;
		}
		current = position;
		adapter.show(this, position);
		if (listener != null) {
			listener.a(position);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return flings.onTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		flings.onTouchEvent(ev);
		return true;
	}
}
