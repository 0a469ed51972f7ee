/*
 * Callbacks for a tapped movie, and for the first movie after each loaded page.
 */
package com.caldavex.hdcartoon.fragment;

import com.caldavex.hdcartoon.model.Movie;

public interface MovieSelectionListener {
	
	public void onMovieSelected(Movie m);
	public void onMovieLoaded(Movie m);
}
