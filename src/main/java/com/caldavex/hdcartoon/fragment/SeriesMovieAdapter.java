/*
 * Grid adapter that shows SeriesInfo items from the list owned by SeriesMoviesFragment, so items
 * the fragment appends appear after notifyDataSetChanged. Each cell's name and cover views are
 * cached in a SeriesMovieViewHolder kept in the cell's tag. Covers load through the owner's image
 * loader with the owner's display options and a fade-in listener.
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
import com.caldavex.hdcartoon.model.SeriesInfo;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public final class SeriesMovieAdapter extends ArrayAdapter {
	
	final SeriesMoviesFragment owner;
	int layoutResId;
	Context context;
	private LayoutInflater inflater;
	private ArrayList movies;
	private ImageLoadingListener displayListener = new ImageLoadListener();
	
	public SeriesMovieAdapter(SeriesMoviesFragment owner, LayoutInflater inf, Context context, ArrayList objects) {
		super(context, R.layout.series_movie_item, objects);
		this.owner = owner;
		inflater = inf;
		this.context = context;
		layoutResId = R.layout.series_movie_item;
		// Same list as the superclass's. The overridden count, item, position and add methods read
		// this field.
		this.movies = objects;
	}

	private SeriesInfo getMovie(int position) {
		return (SeriesInfo) this.movies.get(position);
	}

	/**
	 * Appends straight to the shared list without notifying, so callers must notify the adapter.
	 */
	public final void add(Object item) {
		this.movies.add((SeriesInfo) item);
	}

	public final int getCount() {
		return this.movies.size();
	}

	public final Object getItem(int position) {
		return getMovie(position);
	}

	public final int getPosition(Object item) {
		return this.movies.indexOf((SeriesInfo) item);
	}

	public final View getView(int i, View view, ViewGroup vp) {
		
		SeriesMovieViewHolder holder;
		// Only a new cell is inflated and given a holder. A recycled cell brings its holder in its
		// tag.
		if (view == null) {
			view = inflater.inflate(layoutResId, vp, false);

			holder = new SeriesMovieViewHolder(this);
			
			holder.name = view.findViewById(R.id.txtSeriesName);
			holder.poster = view.findViewById(R.id.imageView);
			
			view.setTag(holder);
		} else {
			holder = (SeriesMovieViewHolder) view.getTag();
		}
		
		SeriesInfo movie = getMovie(i);
		holder.name.setText(movie.getName());
		
		
		String imgSrc = movie.getCover();
		
		// The display options come from BaseFragment.onCreate, which must run before the grid asks
		// for views.
		owner.imageLoader.displayImage(imgSrc, holder.poster, owner.displayOptions, displayListener);

		return view;
	}

}
