/*
 * Grid of search results for the stored keyword. reload fetches page 1, and later pages come
 * through the inherited scroll paging calling loadMore.
 */
package com.caldavex.hdcartoon.fragment;

import android.os.Bundle;

import com.caldavex.hdcartoon.net.RequestTask;

public class SearchFragment extends SeriesMoviesFragment {
	
	private String keyword;
	public void setKeyword(String keyword){
		this.keyword = keyword;
	}
	
	private void loadSearchPage(String keyword, int pageIndex) {
		
		// Example: keyword cat with page 2 gives ...search?q=cat&page=2.
		String searchUrl = String.format("%s%s&page=%d",
				"http://service.example/cartoon-service/search?q=", 
				keyword, 
				pageIndex);
		
		RequestTask rt = new RequestTask(getActivity(), searchUrl, "GET", 0);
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
		loadSearchPage(keyword, page);
	}

	/**
	 * Empties the list, resets the paging and fetches page 1.
	 */
	public void reload() {
		movies.clear();
		adapter.clear();
		// Resetting page, previousTotal and loading lets the next growth in the grid request page
		// 2 again.
		page = 1;
		previousTotal = 0;
		loading = true;
		
		loadSearchPage(keyword, page);
	}

}
