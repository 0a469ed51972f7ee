package com.caldavex.hdcartoon.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.caldavex.hdcartoon.activity.VideoPlayerActivity;
import com.caldavex.hdcartoon.model.Movie;

final class MovieClickListener implements AdapterView.OnItemClickListener {
	
	final MovieListFragment owner;
	
	MovieClickListener(MovieListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView p, View v, int i, long l) {
		
		// When a selection listener is set, it gets the movie and the player is not opened.
		if(owner.getSelectionListener()!=null) {
			owner.getSelectionListener().onMovieSelected((Movie) owner.movies.get(i));
		}else{
			Intent j = new Intent(owner.getActivity(),VideoPlayerActivity.class);
			// The cast needs Movie to be Parcelable.
			j.putExtra("Movie", (Parcelable) owner.movies.get(i));
			
			Movie m = (Movie) owner.movies.get(i);
			// Uses the same extra keys as SeriesMovieClickListener, filled from the movie's title
			// and alias.
			j.putExtra("seriesName", m.getTitle());
			j.putExtra("seriesAlias", m.getAlias());
			
			owner.startActivity(j);
		}
		
	}

}
