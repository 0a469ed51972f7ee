/*
 * Rebuilds a SeriesInfo from a parcel, reading name, alias and cover in the order writeToParcel
 * writes them.
 */
package com.caldavex.hdcartoon.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SeriesInfoCreator implements Parcelable.Creator{

	public final Object createFromParcel(Parcel p) {
		
		SeriesInfo s = new SeriesInfo();
		s.name = p.readString();
		s.alias = p.readString();
		s.cover = p.readString();
		
		return s;
	}

	public final Object[] newArray(int size) {
		return new SeriesInfo[size];
	}

}
