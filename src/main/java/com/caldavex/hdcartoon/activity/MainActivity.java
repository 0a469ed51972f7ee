/*
 * Builds the tabbed home screen: a ViewPager fed by SectionsPagerAdapter, one action-bar tab per
 * page, a search fragment laid over the pager, and a banner ad. Tab taps move the pager through
 * onTabSelected, and PageChangeListener moves the selected tab back, so the two stay in step. A
 * submitted query is URL-encoded into SearchFragment, which reloads while showSearch swaps the
 * pager out; Back swaps the pager in again before it leaves the activity. The ad follows the
 * activity's pause, resume and destroy.
 */
package com.caldavex.hdcartoon.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.fragment.SearchFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Four tabs over the section pager, a search in the action bar whose results show in place of
 * the pager, and the ad below.
 */
public class MainActivity extends BaseActivity implements ActionBar.TabListener,
		SearchView.OnQueryTextListener {

	ViewPager pager;
	SectionsPagerAdapter sectionsPagerAdapter;
	SearchFragment searchFragment;
	private View searchView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(sectionsPagerAdapter);
		pager.setOnPageChangeListener(new PageChangeListener(this, actionBar));

		// The pager must be set before this loop, because adding the first tab selects it, which
		// calls onTabSelected and so pager.setCurrentItem.
		for (int i = 0; i < sectionsPagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(sectionsPagerAdapter.getPageTitle(i))
					.setTabListener(this));
		}

		searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.searchFragment);
		searchView = findViewById(R.id.searchFragment);
		// searchView and pager are both assigned above, since showSearch touches both. The screen
		// starts with the pager shown.
		showSearch(false);

		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new MainAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());
	}

	private void showSearch(boolean show) {
		searchView.setVisibility(show ? View.VISIBLE : View.GONE);
		pager.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SearchView search = new SearchView(this);
		search.setOnQueryTextListener(this);
		menu.add("Search").setActionView(search)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		try {
			// For example, "moon p" becomes "moon+p". UTF-8 is always present in Java, so the
			// catch only satisfies the checked exception.
			searchFragment.setKeyword(URLEncoder.encode(query, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return false;
		}
		// The keyword is set first, so that reload asks for it.
		searchFragment.reload();
		showSearch(true);
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back first closes the search results, and only when they are hidden does it leave the
		// activity.
		if (searchView.getVisibility() == View.VISIBLE) {
			showSearch(false);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	protected void onPause() {
		// The ad is paused before the activity's own pause and resumed after super.onResume.
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
