/*
 * Registers the device with the server unless an id is already saved, and stores the returned
 * device_id under the same preferences file that BannerSpreadUtils reads.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.os.Build;

import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.loopj.android.http.tools.RequestListener;
import com.loopj.android.http.tools.RequestManager;

import org.json.JSONObject;

/** 设备激活：向服务器登记本机，得到的 device_id 存入 <包名>_dna */
public class DANUtils {

	public static void activatedDeviceId(Context context) {
		final Context app = context.getApplicationContext();
		// Returns early once an id exists, so activation succeeds at most once per install.
		if (!Util.isEmpty(app.getSharedPreferences(app.getPackageName() + "_dna", Context.MODE_PRIVATE).getString("device_id", ""))) {
			return;
		}
		String url = JsonRequest.HOST + "m=Other&a=activate&imei=" + Util.getDeviceId(app)
				+ "&model=" + Build.MODEL.replace(' ', '_') + "&channel=" + Util.getChannel(app);
		RequestManager.getInstance(app).get(url, new RequestListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize, int flag) {
			}

			@Override
			public void onCompleted(int code, JSONObject obj, String msg, int flag) {
				// The id is saved only for result "1" with a non-empty device_id. Any failure
				// leaves nothing stored, and the next call retries.
				if (obj != null && "1".equals(obj.optString("result")) && !Util.isEmpty(obj.optString("device_id"))) {
					app.getSharedPreferences(app.getPackageName() + "_dna", Context.MODE_PRIVATE).edit()
							.putString("device_id", obj.optString("device_id")).commit();
				}
			}
		}, 0);
	}
}
