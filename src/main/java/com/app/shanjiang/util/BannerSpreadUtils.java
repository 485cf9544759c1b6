/*
 * Reports the install channel to the server once per call. On a result of "1" it records the
 * report in SharedSetting.
 */
package com.app.shanjiang.util;

import android.content.Context;

import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.loopj.android.http.tools.RequestListener;
import com.loopj.android.http.tools.RequestManager;

import org.json.JSONObject;

/** 推广来源统计：激活后按渠道上报一次，成功后不再上报 */
public class BannerSpreadUtils {

	public static void spered(Context context) {
		// The application context is used so the pending callback holds no Activity.
		final Context app = context.getApplicationContext();
		// Reads the id that DANUtils saves after activation. If activation has not succeeded yet,
		// the request goes out with an empty device_id.
		String deviceId = app.getSharedPreferences(app.getPackageName() + "_dna", Context.MODE_PRIVATE).getString("device_id", "");
		String url = JsonRequest.HOST + "m=Other&a=spread&device_id=" + deviceId + "&channel=" + Util.getChannel(app);
		RequestManager.getInstance(app).get(url, new RequestListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize, int flag) {
			}

			@Override
			public void onCompleted(int code, JSONObject obj, String msg, int flag) {
				// Any other result, or a null body, leaves the flag unset, so a later call reports
				// again.
				if (obj != null && "1".equals(obj.optString("result"))) {
					SharedSetting.setSpered(app);
				}
			}
		}, 0);
	}
}
