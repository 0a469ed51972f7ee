/*
 * Handles a tap on a movie. If the fragment has a selection listener, the movie goes to it.
 * Otherwise VideoPlayerActivity starts with the movie and its title and alias as extras.
 */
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
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		
		if(owner.getSelectionListener()!=null) {
			owner.getSelectionListener().onMovieSelected((Movie) owner.movies.get(position));
		}else{
			Intent intent = new Intent(owner.getActivity(),VideoPlayerActivity.class);
			// The cast requires Movie to implement Parcelable. The movie is stored under the key
			// "Movie".
			intent.putExtra("Movie", (Parcelable) owner.movies.get(position));
			
			Movie movie = (Movie) owner.movies.get(position);
			intent.putExtra("seriesName", movie.getTitle());
			intent.putExtra("seriesAlias", movie.getAlias());
			
			owner.startActivity(intent);
		}
		
	}

}
