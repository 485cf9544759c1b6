/*
 * Sends GET requests through JsonRequest and translates the JSON handler's callbacks into
 * RequestListener calls, tagged with the caller's actionId. A single shared instance holds the
 * application context. Both success and failure end in onCompleted: with the parsed JSON and its
 * text on success, or with a null object and an error text on failure.
 */
package com.loopj.android.http.tools;

import android.content.Context;

import com.app.shanjiang.net.JsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Sends GET calls over the app's client and reports them to a {@link RequestListener} as JSON.
 */
public class RequestManager {

	/**
	 * Shared by all callers and replaced only when a different application context is passed in.
	 */
	private static RequestManager instance;
	private final Context context;

	private RequestManager(Context context) {
		// Keeps the application context rather than the caller's, so an Activity passed in is not
		// held by the singleton.
		this.context = context.getApplicationContext();
	}

	public static synchronized RequestManager getInstance(Context context) {
		// Comparing by identity means callers from the same application always get the same
		// instance.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new RequestManager(context);
		}
		return instance;
	}

	public void get(String url, RequestListener l, int actionId) {
		get(url, null, l, false, actionId);
	}

	public void get(String url, RequestParams params, final RequestListener l, boolean isCache, final int actionId) {
		JsonRequest.get(context, url, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				l.onStart();
			}

			@Override
			public void onProgress(long bytesWritten, long totalSize) {
				// The long byte counts are cast to int for the listener, so values above
				// Integer.MAX_VALUE wrap around.
				l.onProgress((int) bytesWritten, (int) totalSize, actionId);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// rawData is the JSON re-serialised from the parsed object, not the exact bytes
				// received.
				l.onCompleted(statusCode, response, response.toString(), actionId);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// With a JSON error body, rawData holds the throwable's text, or "null" when the
				// throwable is null, and not the body itself.
				l.onCompleted(statusCode, null, String.valueOf(throwable), actionId);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// With a non-JSON error body, the raw response string is passed as rawData.
				l.onCompleted(statusCode, null, responseString, actionId);
			}
		});
	}
}
