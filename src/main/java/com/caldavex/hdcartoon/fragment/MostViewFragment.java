/*
 * Fills a MovieListFragment with the most-viewed listing, sending each page as a GET RequestTask
 * that reports back to this fragment. The first request comes from onActivityCreated, and later
 * ones come from loadMore.
 */
package com.caldavex.hdcartoon.fragment;

import android.os.Bundle;
import com.caldavex.hdcartoon.net.RequestTask;

public final class MostViewFragment extends MovieListFragment {

	public static MostViewFragment newInstance(int sectionNumber) {
		MostViewFragment fragment = new MostViewFragment();
		Bundle args = new Bundle();
		args.putInt(sectionNumberKey, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	public MostViewFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When movies already holds entries, no request is made here, so an existing list is not
		// loaded again.
		if (movies.size() == 0) {
			loadPage(page);
		}

	}

	private void loadPage(int pageToLoad) {
		String url = String.format("%s%d", "http://android.example/cartoon-service/mostview?page=", pageToLoad);
		RequestTask t = new RequestTask(getActivity(), url, "GET", 0);
		t.setListener(this);
		t.execute();
	}

	@Override
	public void loadMore() {
		// The superclass runs first, so the request uses whatever value page has afterwards.
		super.loadMore();
		loadPage(page);
	}
}
