/*
 * Series entry with a name, alias and cover. parseJson fills it from JSON, and it moves between
 * components as a Parcelable.
 */
package com.caldavex.hdcartoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SeriesInfo implements Parcelable{
	
	String name = "";
	String alias = "";
	String cover = "";

	public final String getName() {
		return this.name;
	}

	public final void parseJson(JSONObject json) {
		
		// A missing key stops parsing at that key. Earlier fields keep their new values, and later
		// fields keep their previous ones, which are empty by default.
		try {
			this.name = json.getString("name");
			this.alias = json.getString("alias");
			this.cover = json.getString("cover");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	public final String getAlias() {
		return this.alias;
	}

	public final String getCover() {
		return this.cover;
	}

	public final int describeContents() {
		return 0;
	}

	/**
	 * Written in the order SeriesInfoCreator reads them, so the two must change together.
	 */
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.alias);
		dest.writeString(this.cover);
	}
	
	public static final Creator CREATOR = new SeriesInfoCreator();

}
