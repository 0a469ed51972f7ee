/*
 * Starts VideoPlayerActivity for the tapped series, passing its name and alias as extras. Unlike
 * the movie handler, it passes no parcelled object and checks no selection listener.
 */
package com.caldavex.hdcartoon.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caldavex.hdcartoon.activity.VideoPlayerActivity;
import com.caldavex.hdcartoon.model.SeriesInfo;

final class SeriesMovieClickListener implements AdapterView.OnItemClickListener {
	
	final SeriesMoviesFragment owner;
	
	SeriesMovieClickListener(SeriesMoviesFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		
		Intent intent = new Intent(owner.getActivity(),VideoPlayerActivity.class);
		
		// position indexes the fragment's list, which is the same list the adapter displays.
		SeriesInfo series = (SeriesInfo) owner.movies.get(position);
		intent.putExtra("seriesName", series.getName());
		intent.putExtra("seriesAlias", series.getAlias());
			
		owner.startActivity(intent);
		
		
		
	}

}
