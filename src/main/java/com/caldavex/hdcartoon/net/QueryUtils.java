/*
 * Joins form parameters into one application/x-www-form-urlencoded string for a request body.
 */
package com.caldavex.hdcartoon.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Form-encodes request parameters for a POST body.
 */
public final class QueryUtils {

	/**
	 * Gives the pairs as name=value joined by '&amp;', each part URL-encoded in UTF-8.
	 */
	public static String buildQuery(List params) throws UnsupportedEncodingException {
		// For example, the pairs (q, moon p) and (page, 2) give "q=moon+p&page=2", and an empty
		// list gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (Object o : params) {
			// Every element must be a BasicNameValuePair, otherwise this cast throws
			// ClassCastException.
			BasicNameValuePair pair = (BasicNameValuePair) o;
			// A '&' goes before every pair except the first.
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(pair.getName(), "UTF-8"));
			sb.append('=');
			sb.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return sb.toString();
	}
}
