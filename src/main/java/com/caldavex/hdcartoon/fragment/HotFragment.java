/*
 * Requests the hot listing page by page for a MovieListFragment, with each page sent as a GET
 * RequestTask that reports back to this fragment.
 */
package com.caldavex.hdcartoon.fragment;

import android.os.Bundle;
import com.caldavex.hdcartoon.net.RequestTask;

public final class HotFragment extends MovieListFragment {

	public static HotFragment newInstance(int sectionNumber) {
		HotFragment fragment = new HotFragment();
		Bundle args = new Bundle();
		args.putInt(sectionNumberKey, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	private void loadPage(int pageToLoad) {
		String url = String.format("%s%d", "http://android.example/cartoon-service/hot?page=", pageToLoad);
		RequestTask t = new RequestTask(getActivity(), url, "GET", 0);
		t.setListener(this);
		t.execute();
	}

	@Override
	public void loadMore() {
		// page is read only after super.loadMore() returns, so any change the superclass makes to
		// it goes into this request.
		super.loadMore();
		loadPage(page);
	}

	public HotFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first page is requested only while the list is still empty.
		if (movies.size() == 0) {
			loadPage(page);
		}
	}
}
