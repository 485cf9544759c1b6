package com.loopj.android.http.tools;

import org.json.JSONObject;

/**
 * Progress and result of a {@link RequestManager} call; a failed call completes with a null response.
 */
public interface RequestListener {

	void onStart();

	void onProgress(int bytesWritten, int totalSize, int actionId);

	/**
	 * response is null on failure. rawData is the JSON text on success, or else the error text.
	 */
	void onCompleted(int statusCode, JSONObject response, String rawData, int actionId);
}
