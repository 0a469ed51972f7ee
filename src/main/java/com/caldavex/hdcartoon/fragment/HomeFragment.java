/*
 * Loads the home listing one page at a time into a SeriesMoviesFragment, sending each page as a
 * GET RequestTask that reports back to this fragment. The first page is requested once the
 * activity exists and movies is empty, and later pages come through loadMore.
 */
package com.caldavex.hdcartoon.fragment;

import android.os.Bundle;
import com.caldavex.hdcartoon.net.RequestTask;

public final class HomeFragment extends SeriesMoviesFragment {

	private void loadPage(int pageToLoad) {
		String url = String.format("%s%d", "http://android.example/cartoon-service/home?page=", pageToLoad);
		RequestTask t = new RequestTask(getActivity(), url, "GET", 0);
		t.setListener(this);
		t.execute();
	}

	@Override
	public void loadMore() {
		super.loadMore();
		loadPage(page);
	}

	public static HomeFragment newInstance() {
		HomeFragment fragment = new HomeFragment();
		Bundle args = new Bundle();
		// Unlike the other list fragments, the section number here is always 1.
		args.putInt(sectionNumberKey, 1);
		fragment.setArguments(args);
		return fragment;
	}

	public HomeFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (movies.size() == 0) {
			loadPage(page);
		}
	}
}
