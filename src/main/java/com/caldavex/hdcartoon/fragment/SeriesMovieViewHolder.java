/*
 * Holds one grid cell's name and cover views, stored in the cell's tag for reuse.
 */
package com.caldavex.hdcartoon.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class SeriesMovieViewHolder {
	
	final SeriesMovieAdapter owner;
	
	SeriesMovieViewHolder(SeriesMovieAdapter owner) {
		this.owner=owner;
	}
	
	public TextView name;
	public ImageView poster;
}
