package com.caldavex.hdcartoon.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One episode, filled from JSON and passed on as a Parcelable. Title and alias are its series'
 * name and alias. Each field defaults to an empty string.
 */
public final class Movie implements Parcelable {

	String title = "";
	String url = "";
	String alias = "";
	String poster = "";
	String detail = "";
	String episode = "";
	String views = "";

	public final String getTitle() {
		return this.title;
	}

	public final String getUrl() {
		return this.url;
	}

	public final String getAlias() {
		return this.alias;
	}

	public final String getPoster() {
		return this.poster;
	}

	public final String getEpisode() {
		return this.episode;
	}

	public final String getViews() {
		return this.views;
	}

	/**
	 * A missing key stops parsing at that key, as in SeriesInfo.
	 */
	public final void parseJson(JSONObject jsonobject) {

		try {
			this.title = jsonobject.getString("title");
			this.url = jsonobject.getString("url");
			this.alias = jsonobject.getString("alias");
			this.poster = jsonobject.getString("poster");
			this.detail = jsonobject.getString("detail");
			this.episode = jsonobject.getString("episode");
			this.views = jsonobject.getString("views");
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}

	}

	public final int describeContents() {
		return 0;
	}

	/**
	 * Write order is the order MovieCreator reads.
	 */
	public final void writeToParcel(Parcel p, int i) {
		p.writeString(this.title);
		p.writeString(this.url);
		p.writeString(this.alias);
		p.writeString(this.poster);
		p.writeString(this.detail);
		p.writeString(this.episode);
		p.writeString(this.views);
	}

	public static final Creator CREATOR = new MovieCreator();

}
