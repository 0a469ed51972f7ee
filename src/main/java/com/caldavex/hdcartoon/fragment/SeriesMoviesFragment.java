/*
 * Base fragment for paged grids of series. Subclasses override loadMore to request a page.
 * onResult parses the JSON "data" array into SeriesInfo items, appends them to the shared list and
 * notifies the adapter. onScroll drives paging with page, previousTotal and loading, which
 * subclasses reset when reloading. Destroying the fragment clears the shared fade-in record.
 */
package com.caldavex.hdcartoon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.model.SeriesInfo;
import com.caldavex.hdcartoon.net.ResultListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesMoviesFragment extends BaseFragment implements AbsListView.OnScrollListener, ResultListener{

	protected GridView gridView;
	public int page=1;
	ArrayList movies;
	protected SeriesMovieAdapter adapter;
	private LayoutInflater inflater;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	private int visibleThreshold = 5;
	/**
	 * Package-private, like loading, so SearchFragment.reload can reset the paging state.
	 */
	int previousTotal = 0;
	boolean loading = true;
	
	/**
	 * Empty hook. When onScroll calls it, page already holds the number of the next page.
	 */
	public void loadMore() {
		
	}
	
	@Override
	public final void onResult(String result, int requestCode) {
		
		try {
			
		// RequestTask delivers null after a failed request, and a null result leaves the list
		// unchanged.
		if(result!=null){
			JSONObject jo = new JSONObject(result);

			// A parse error stops the loop. Items already added remain, and the catch notifies the
			// adapter of them.
			JSONArray arr = jo.getJSONArray("data");


			for(int i=0;i<arr.length();i++) {
				JSONObject o = arr.getJSONObject(i);
				SeriesInfo m = new SeriesInfo();
				m.parseJson(o);
				movies.add(m);
			}


			adapter.notifyDataSetChanged();
		}
		
		
		
		
		} catch(JSONException e){
			e.printStackTrace();
			adapter.notifyDataSetChanged();
		}
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		movies = new ArrayList();
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_series_movies, container, false);
		gridView = v.findViewById(R.id.gridView);
		
		gridView.setOnScrollListener(this);
		gridView.setOnItemClickListener(new SeriesMovieClickListener(this));

		this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		adapter = new SeriesMovieAdapter(this, this.inflater, getActivity(), movies);
		gridView.setAdapter(adapter);

		
		return v;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// request the next page once new items have arrived, re-arm near the end of the grid
		if (loading) {
			// Example: a reload shows 12 cells. Since 12 > 0, previousTotal becomes 12, page
			// becomes 2 and loadMore runs.
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
				page ++;
				loadMore();
			}
		}
		// Example: with 12 cells and 9 visible at the top, 12 - 9 = 3 <= 0 + 5. A short grid
		// therefore re-arms at once, and the next growth requests another page.
		if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
			loading = true;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	public void onDestroy() {
		// Clears the list shared by every ImageLoadListener, so images fade in again on later
		// screens.
		ImageLoadListener.displayedUrls.clear();
		super.onDestroy();
	}
	

}
