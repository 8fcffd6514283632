/*
 * Static helpers with no state. One asks the connectivity service whether a network is connected;
 * the other reads a URL's whole body as UTF-8 text.
 */
package com.example.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Network helpers for the list screens.
 */
public class JsonUtils {

	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * Returns the body that the URL answers, or null when the fetch fails (no answer, or an error
	 * status).
	 */
	public static String getJSONString(String url) {
		StringBuilder builder = new StringBuilder();
		try {
			// This call blocks until the body is read, so it belongs off the main thread, as in
			// Latest_QuoteList_Fragment's doInBackground.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Each line gets a newline back, so the result ends with one; an empty body gives
				// an empty string, not null.
				builder.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return builder.toString();
	}
}
