/*
 * Fragment that shows a paged list of movies. Subclasses override loadMore to request a page. The
 * JSON reply arrives in onResult, is parsed into Movie objects appended to the shared list, and
 * the adapter is then notified. onScroll decides when to ask for the next page, using the loading
 * flag, previousTotal and page. Taps go through MovieClickListener.
 */
package com.caldavex.hdcartoon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.caldavex.hdcartoon.MyApplication;
import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.TrackerName;
import com.caldavex.hdcartoon.model.Movie;
import com.caldavex.hdcartoon.net.ResultListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieListFragment extends BaseFragment implements AbsListView.OnScrollListener, ResultListener{

	private ListView listView;
	/**
	 * page is incremented before each loadMore call, so the first call made from onScroll requests
	 * page 2.
	 */
	public int page=1;
	/**
	 * Created in onCreate and shared with the adapter and the click listener. onResult only ever
	 * appends to it.
	 */
	ArrayList movies;
	private MovieAdapter adapter;
	private LayoutInflater inflater;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private MovieSelectionListener listener;
	
	private int visibleThreshold = 5;
	private int previousTotal = 0;
	private boolean loading = true;
	
	/**
	 * Empty here. Subclasses fetch the page whose number is in page.
	 */
	public void loadMore() {
		
	}
	
	public final void setSelectionListener(MovieSelectionListener l) {
		this.listener = l;
	}
	
	@Override
	public final void onResult(String result, int requestCode) {
		
		try {
			
		if(result!=null){
			JSONObject jo = new JSONObject(result);

			// Needs an object with a "data" array. A parse error stops the loop: items already
			// added remain, and the catch notifies the adapter of them.
			JSONArray arr = jo.getJSONArray("data");


			for(int i=0;i<arr.length();i++) {
				JSONObject o = arr.getJSONObject(i);
				Movie m = new Movie();
				m.parseJson(o);
				movies.add(m);
			}


			adapter.notifyDataSetChanged();
			
			
			// Runs after every page that loads, so the listener receives the first movie each
			// time, not only once.
			if(listener!=null && !movies.isEmpty()) {
				listener.onMovieLoaded((Movie) movies.get(0));
			}
		}
		
		
		
		
		} catch(JSONException e){
			e.printStackTrace();
			adapter.notifyDataSetChanged();
		}
		
	}
	
	public final MovieSelectionListener getSelectionListener() {
		return listener;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	  super.onActivityCreated(savedInstanceState);
	  
	  // The screen name is the runtime class name, so each subclass reports its own name.
	  @SuppressWarnings("null")
	  Tracker t = ((MyApplication) getActivity().getApplication()).getTracker(TrackerName.APP_TRACKER);

	  // Set screen name.
	  t.setScreenName(MovieListFragment.this.getClass().getName());

	  // Send a screen view.
	  t.send(new HitBuilders.AppViewBuilder().build());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before onCreateView, which builds the adapter over this list.
		movies = new ArrayList();
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_main, container, false);
		listView = v.findViewById(R.id.listView);

		this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		adapter = new MovieAdapter(this, this.inflater, getActivity(), movies);
		listView.setAdapter(adapter);
		
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new MovieClickListener(this));
		
		return v;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// request the next page once new items have arrived, re-arm near the end of the list
		if (loading) {
			// Example: page 1 brings 20 rows. Since 20 > 0, previousTotal becomes 20, page becomes
			// 2 and page 2 is requested at once.
			if (totalItemCount > previousTotal) {
				loading = false;
				previousTotal = totalItemCount;
				page ++;
				loadMore();
			}
		}
		// Example: 20 rows with 5 visible re-arms when the first visible row is 10, since 15 <=
		// 15. The next growth in total then requests page 3.
		if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
			loading = true;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	

}
