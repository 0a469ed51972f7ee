/*
 * Rebuilds a Movie from a parcel by reading seven strings in a fixed order. The order must match
 * the order the strings were written in.
 */
package com.caldavex.hdcartoon.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MovieCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel p) {
		
		Movie m = new Movie();
		m.title = p.readString();
		m.url = p.readString();
		m.alias = p.readString();
		m.poster = p.readString();
		m.detail = p.readString();
		m.episode = p.readString();
		m.views = p.readString();
		
		return m;
	}

	public final Object[] newArray(int size) {
		return new Movie[size];
	}
}
