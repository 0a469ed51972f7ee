/*
 * Holds one episode's strings from the service's JSON and carries them between screens as an
 * Intent extra. parseJson fills the fields, writeToParcel flattens them and MovieCreator rebuilds
 * them in the same order.
 */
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
	public final void parseJson(JSONObject json) {

		// Keys are read in this order and the first missing key throws. Fields before it keep
		// their new values and later fields keep what they had; for example, {"title":"Extra"}
		// sets only title.
		try {
			this.title = json.getString("title");
			this.url = json.getString("url");
			this.alias = json.getString("alias");
			this.poster = json.getString("poster");
			this.detail = json.getString("detail");
			this.episode = json.getString("episode");
			this.views = json.getString("views");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public final int describeContents() {
		return 0;
	}

	/**
	 * Write order is the order MovieCreator reads.
	 */
	public final void writeToParcel(Parcel dest, int flags) {
		// The seven strings are positional, with no names, so a field added here must be read at
		// the same position in MovieCreator.
		dest.writeString(this.title);
		dest.writeString(this.url);
		dest.writeString(this.alias);
		dest.writeString(this.poster);
		dest.writeString(this.detail);
		dest.writeString(this.episode);
		dest.writeString(this.views);
	}

	/**
	 * Android looks up this static field by the name CREATOR when it rebuilds a Movie from a
	 * Parcel.
	 */
	public static final Creator CREATOR = new MovieCreator();

}
