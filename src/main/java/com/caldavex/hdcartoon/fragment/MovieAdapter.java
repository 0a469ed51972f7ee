/*
 * List adapter that shows Movie items from the same list the owning MovieListFragment fills, so
 * movies the fragment appends appear after notifyDataSetChanged. getView reuses rows through a
 * MovieViewHolder kept in each row's tag. It hands poster loading to the owner's image loader,
 * using the owner's display options and a fade-in listener.
 */
package com.caldavex.hdcartoon.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldavex.hdcartoon.R;
import com.caldavex.hdcartoon.model.Movie;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public final class MovieAdapter extends ArrayAdapter {
	
	final MovieListFragment owner;
	int layoutResId;
	Context context;
	private LayoutInflater inflater;
	private ArrayList movies;
	private ImageLoadingListener displayListener = new ImageLoadListener();
	
	public MovieAdapter(MovieListFragment owner, LayoutInflater inf, Context context, ArrayList objects) {
		// The same list goes to the superclass and into the movies field. The overridden count,
		// item, position and add methods all read the field.
		super(context, R.layout.movie_item, objects);
		this.owner = owner;
		inflater = inf;
		this.context = context;
		layoutResId = R.layout.movie_item;
		this.movies = objects;
	}

	private Movie getMovie(int position) {
		return (Movie) this.movies.get(position);
	}

	/**
	 * Appends straight to the shared list without notifying, so the caller must call
	 * notifyDataSetChanged.
	 */
	public final void add(Object item) {
		this.movies.add((Movie) item);
	}

	public final int getCount() {
		return this.movies.size();
	}

	public final Object getItem(int position) {
		return getMovie(position);
	}

	public final int getPosition(Object item) {
		return this.movies.indexOf((Movie) item);
	}

	public final View getView(int i, View view, ViewGroup vp) {
		MovieViewHolder holder;
		// A null view means there is no row to recycle, so a row is inflated and its child views
		// are cached in a new holder. A recycled row brings its holder in its tag.
		if (view == null) {
			view = inflater.inflate(layoutResId, vp, false);

			holder = new MovieViewHolder(this);
			
			holder.title = view.findViewById(R.id.txtMovieName);
			holder.poster = view.findViewById(R.id.imageView);
			holder.detail = view.findViewById(R.id.txtDetail);
			holder.episode = view.findViewById(R.id.txtEpisode);
			
			view.setTag(holder);
		} else {
			holder = (MovieViewHolder) view.getTag();
		}
		
		Movie movie = getMovie(i);
		holder.title.setText(movie.getTitle());
		holder.detail.setText(movie.getViews() + " views");
		holder.episode.setText("episode " + movie.getEpisode());
		
		String imgSrc = movie.getPoster();
		
		// Rows are recycled, so the owner's resetViewBeforeLoading option clears the old poster
		// before the new one loads.
		owner.imageLoader.displayImage(imgSrc, holder.poster, owner.displayOptions, displayListener);

		return view;
	}

}
