package com.app.shanjiang.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * The app's one HTTP client. The server address comes from the setting "shanjiang.server";
 * the login session travels in cookies kept in the app's preferences.
 */
public class JsonRequest {

	/**
	 * This is read once, when the class loads; the default is used when the property is unset. It
	 * must end in "/" because paths are appended directly.
	 */
	static final String SERVER = System.getProperty("shanjiang.server", "http://127.0.0.1:8090/");
	public static final String HOST = SERVER + "index.php?";
	public static final String YUE_HOST = SERVER + "yue/index.php?";

	private static AsyncHttpClient client;
	private static Context cookieContext;

	/** One client, with its connections and cookies, per application. */
	private static AsyncHttpClient getClient(Context context) {
		Context app = context.getApplicationContext();
		if (app != cookieContext) {
			cookieContext = app;
			client = new AsyncHttpClient();
			client.setCookieStore(new PersistentCookieStore(app));
		}
		return client;
	}

	public static void get(Context context, String url, ResponseHandlerInterface handler) {
		getClient(context).get(context, url, handler);
	}

	public static void get(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
		getClient(context).get(context, url, params, handler);
	}

	public static void post(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
		getClient(context).post(context, url, params, handler);
	}

	public static void cancelRequest(Context context) {
		// Cancels only requests started with this context; true lets running ones be interrupted.
		getClient(context).cancelRequests(context, true);
	}
}
