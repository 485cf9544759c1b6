/*
 * Reports the user's usage time to the server as a span from a stored start time to a stored end
 * time. The times are stored in milliseconds and sent in seconds. Only a successful reply moves
 * the start time up to the submitted end time, so a failed call leaves the same span to be sent
 * again. submitUserTime hands the work to MainApp.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;

import org.apache.http.Header;

/** 用户使用时长：页面可见时结算，从上次提交起的时长提交给服务器 */
public class UseTimeUtils {
	private final Context context;

	public UseTimeUtils(Context context) {
		this.context = context;
	}

	public static UseTimeUtils newInstance(Context context) {
		return new UseTimeUtils(context);
	}

	public void submitUserTime() {
		// The recording is done by MainApp; this method only forwards the call.
		MainApp.getAppInstance().submitUseTime();
	}

	public void loadUseTime() {
		final MainApp app = MainApp.getAppInstance();
		// Both values default to 0 when never stored.
		final long start = SharedSetting.getStartTime(app);
		final long end = SharedSetting.getEndTime(app);
		// Milliseconds are divided down to whole seconds, e.g. 1700000000999 ms is sent as
		// 1700000000.
		StringBuilder url = new StringBuilder(JsonRequest.HOST).append("m=Other&a=useTime")
				.append("&user_id=").append(app.getUser_id())
				.append("&start_time=").append(start / 1000)
				.append("&end_time=").append(end / 1000);
		// The scope parameter is left out of the URL when MainApp has none.
		if (app.getScope() != null) {
			url.append("&scope=").append(app.getScope());
		}
		JsonRequest.get(context, url.toString(), new FastJsonHttpResponseHandler<BaseBean>(context, BaseBean.class) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, BaseBean response) {
				if (response != null && response.success()) {
					// Uses the end value read before the request, so a later setEndTime has no
					// effect on this update.
					SharedSetting.setStartTime(app, end);
				}
			}
		});
	}
}
