/*
 * Builds the main screen's four swipeable pages and their lowercase titles; the page index, 0 to
 * 3, picks both the fragment and the string resource.
 */
package com.caldavex.hdcartoon.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.fragment.HomeFragment;
import com.caldavex.hdcartoon.fragment.HotFragment;
import com.caldavex.hdcartoon.fragment.MostViewFragment;
import com.caldavex.hdcartoon.fragment.NewFragment;

import java.util.Locale;

public final class SectionsPagerAdapter extends FragmentPagerAdapter {
	final MainActivity activity;

	public SectionsPagerAdapter(MainActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		// Page 0 takes no argument; the others get their 1-based page number, e.g. position 2
		// passes 3 to NewFragment.
		if (position == 0) {
			return HomeFragment.newInstance();
		} else if (position == 1) {
			return HotFragment.newInstance(position + 1);
		} else if (position == 2) {
			return NewFragment.newInstance(position + 1);
		} else {
			// Any position above 2 lands here, so position 3 is MostViewFragment.
			return MostViewFragment.newInstance(position + 1);
		}
	}

	@Override
	public final int getCount() {
		return 4;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// The default locale gives language-specific lowercasing.
		Locale l = Locale.getDefault();

		switch (position) {
		case 0:
			return activity.getString(R.string.title_section1).toLowerCase(l);
		case 1:
			return activity.getString(R.string.title_section2).toLowerCase(l);
		case 2:
			return activity.getString(R.string.title_section3).toLowerCase(l);
		case 3:
			return activity.getString(R.string.title_section4).toLowerCase(l);
		}
		// Positions outside 0 to 3 get no title; getCount keeps the pager inside that range.
		return null;
	}
}
