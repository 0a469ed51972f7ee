package com.caldavex.hdcartoon.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

	private static Object throughParcel(Parcelable item, Parcelable.Creator creator) {
		Parcel parcel = Parcel.obtain();
		item.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return creator.createFromParcel(parcel);
	}

	@Test
	public void movieParsesItsJsonAndComesBackWholeFromAParcel() throws Exception {
		Movie movie = new Movie();
		movie.parseJson(new JSONObject("{\"title\":\"Moon Bunnies\",\"url\":\"http://m/v.mp4\",\"alias\":\"moon-bunnies\","
				+ "\"poster\":\"http://m/p.png\",\"detail\":\"d\",\"episode\":\"2\",\"views\":1520}"));
		Movie copy = (Movie) throughParcel(movie, Movie.CREATOR);
		assertEquals("Moon Bunnies", copy.getTitle());
		assertEquals("http://m/v.mp4", copy.getUrl());
		assertEquals("moon-bunnies", copy.getAlias());
		assertEquals("http://m/p.png", copy.getPoster());
		assertEquals("d", copy.detail);
		assertEquals("2", copy.getEpisode());
		assertEquals("1520", copy.getViews());
	}

	@Test
	public void seriesParsesItsJsonAndComesBackWholeFromAParcel() throws Exception {
		SeriesInfo series = new SeriesInfo();
		series.parseJson(new JSONObject("{\"name\":\"Dino Dentists\",\"alias\":\"dino-dentists\",\"cover\":\"http://m/c.png\"}"));
		SeriesInfo copy = (SeriesInfo) throughParcel(series, SeriesInfo.CREATOR);
		assertEquals("Dino Dentists", copy.getName());
		assertEquals("dino-dentists", copy.getAlias());
		assertEquals("http://m/c.png", copy.getCover());
	}

	@Test
	public void aMissingKeyStopsParsingThereAndLaterFieldsKeepTheirValues() throws Exception {
		Movie movie = new Movie();
		movie.parseJson(new JSONObject("{\"title\":\"T\",\"url\":\"U\",\"poster\":\"P\",\"episode\":\"3\"}"));
		assertEquals("T", movie.getTitle());
		assertEquals("U", movie.getUrl());
		assertEquals("", movie.getPoster());
		assertEquals("", movie.getEpisode());
	}
}
