/*
 * Movie list for one series alias. Each page is fetched from a movielist service path built from
 * that alias.
 */
package com.caldavex.hdcartoon.fragment;

import android.os.Bundle;

import com.caldavex.hdcartoon.net.RequestTask;

public class SeriesDetailFragment extends MovieListFragment {

	private String seriesAlias;
	public void setSeriesAlias(String alias){
		this.seriesAlias = alias;
	}

	private void loadPage(int pageIndex) {
		// Example: alias abc with page 2 gives .../movielist/abc?page=2.
		String url = String.format("%s%s?page=%d",
				"http://service.example/cartoon-service/movielist/", 
				seriesAlias, 
				pageIndex);

		RequestTask rt = new RequestTask(getActivity(), url, "GET", 0);
		rt.setListener(this);
		rt.execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}



	@Override
	public void loadMore() {
		super.loadMore();
		loadPage(page);
	}

	/**
	 * Fetches the current page without clearing the list, so its results are appended to the
	 * movies already shown.
	 */
	public void reload() {
		loadPage(page);
	}

}
