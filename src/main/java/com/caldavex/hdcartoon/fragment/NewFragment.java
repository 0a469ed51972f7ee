/*
 * Loads the new listing for a MovieListFragment one page at a time through a GET RequestTask whose
 * results come back to this fragment. The first page is loaded when the list is empty after the
 * activity is created, and later pages through loadMore.
 */
package com.caldavex.hdcartoon.fragment;

import android.os.Bundle;
import com.caldavex.hdcartoon.net.RequestTask;

public final class NewFragment extends MovieListFragment {
	private void loadPage(int pageToLoad) {
		// %d adds the page number to the endpoint, so page 2 gives a URL ending in "?page=2".
		String url = String.format("%s%d", "http://android.example/cartoon-service/new?page=", pageToLoad);
		RequestTask t = new RequestTask(getActivity(), url, "GET", 0);
		t.setListener(this);
		t.execute();
	}

	@Override
	public void loadMore() {
		super.loadMore();
		loadPage(page);
	}

	public static NewFragment newInstance(int sectionNumber) {
		NewFragment fragment = new NewFragment();
		Bundle args = new Bundle();
		args.putInt(sectionNumberKey, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public NewFragment() {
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
