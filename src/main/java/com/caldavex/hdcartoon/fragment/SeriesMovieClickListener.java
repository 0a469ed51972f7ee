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
	public final void onItemClick(AdapterView p, View v, int i, long l) {
		
		
		// Adds only the series name and alias, with no Movie extra.
		Intent j = new Intent(owner.getActivity(),VideoPlayerActivity.class);
		
		// i indexes the fragment's list, which is the same list the adapter displays.
		SeriesInfo m = (SeriesInfo) owner.movies.get(i);
		j.putExtra("seriesName", m.getName());
		j.putExtra("seriesAlias", m.getAlias());
			
		owner.startActivity(j);
		
		
		
	}

}
