/*
 * Caches one row's child views in the row's tag, so getView skips repeated findViewById lookups.
 */
package com.caldavex.hdcartoon.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class MovieViewHolder {
	
	final MovieAdapter owner;
	
	MovieViewHolder(MovieAdapter owner) {
		this.owner=owner;
	}
	
	public TextView title;
	public ImageView poster;
	public TextView detail;
	public TextView episode;
}
