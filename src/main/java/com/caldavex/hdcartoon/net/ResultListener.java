/*
 * Receives a request's response body, or null on failure, along with its request code.
 */
package com.caldavex.hdcartoon.net;

public interface ResultListener {
	
	public void onResult(String result, int requestCode);

}
