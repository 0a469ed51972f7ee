package com.caldavex.hdcartoon.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one grid cell's child views so recycled cells skip findViewById.
 */
final class SeriesMovieViewHolder {
	
	final SeriesMovieAdapter owner;
	
	private SeriesMovieViewHolder(SeriesMovieAdapter owner) {
		this.owner=owner;
	}
	
	SeriesMovieViewHolder(SeriesMovieAdapter owner, byte b) {
		this(owner);
	}
	
	public TextView name;
	public ImageView poster;
}
