/*
 * Runs one HTTP request off the main thread and hands the response body to a ResultListener on the
 * main thread. onPreExecute can show a progress dialog. doInBackground sends the request and reads
 * the whole body into result. onPostExecute dismisses the dialog and calls the listener with the
 * body and the request code. A failed request gives the listener null.
 */
package com.caldavex.hdcartoon.net;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.caldavex.hdcartoon.controls.ProgressHelper;

public final class RequestTask extends AsyncTask{
	
	Context context;
	private String url;
	/**
	 * Name-value pairs sent as a form body, but only for methods ending in POST.
	 */
	private List params;
	private String method;
	public Boolean showProgress = true;
	private int requestCode;
	private String result;
	ProgressHelper progressHelper;
	private ResultListener listener;
	 
	public RequestTask(Context context, String url, String method, int requestCode) {
		this.url = url;
		this.params = new ArrayList();
		this.method = method;
		this.requestCode = requestCode;
		this.context = context;
	}
	
	public void setListener(ResultListener l) {
		this.listener = l;
	}
	
	/**
	 * Must be called before execute, since the body is built on the background thread.
	 */
	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}
	
	private String sendRequest() {
		
		String ret = null;
		
		try {
			
        	StringBuffer sb = new StringBuffer();
        	
        	URL urlObj = new URL(url);
    		
    		HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();
    		
    		urlConnection.setRequestMethod(method);
    		urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    		urlConnection.setRequestProperty("Accept", "application/json");
			
			if(method.endsWith("POST")) {
				// The parameters are joined by QueryUtils into one string and written UTF-8
				// encoded. Closing the writer completes the body.
				urlConnection.setDoOutput(true);
				String params_str = QueryUtils.buildQuery(params);
				OutputStream out = urlConnection.getOutputStream();
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out,"UTF-8"));
				writer.write(params_str);
				writer.close();
				out.close();
			}
			
			// Reading the response code sends the request. getInputStream throws IOException for
			// error statuses, which leaves the result null.
			urlConnection.getResponseCode();
			BufferedReader r = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			
			String line = "";
			// Lines are joined without separators, so the line breaks in the body are dropped.
			while( (line=r.readLine())!=null ) {
				sb.append(line);
			}
			
			r.close();
			
			ret = sb.toString();
			result = ret;
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return ret;
		
	}

	@Override
	protected Object doInBackground(Object... params0) {
		return sendRequest();
	}
	
	@Override
    protected void onPostExecute(Object result) {
           
           super.onPostExecute(result);
           
           if(progressHelper!=null && progressHelper.isShowing()) {
        	   progressHelper.dismiss();
           }
           
           // Passes the field rather than the parameter, though both hold the same body. A
           // listener must be set before execute.
           listener.onResult(this.result, this.requestCode);			
           
           if(this.result!=null)
        	   Log.d("------------- RESULT:   ", this.result);
	}
	
	@Override
    protected void onPreExecute() {
           
           super.onPreExecute();
           
           // showProgress is public and read here, so it must be set to false before execute to
           // skip the dialog.
           if(showProgress) {
        	progressHelper = new ProgressHelper(context, this);
        	progressHelper.show();   
           }
           
	}

}
