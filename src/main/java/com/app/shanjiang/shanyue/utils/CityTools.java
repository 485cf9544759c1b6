/*
 * Fetches the yue city list from the server and caches the raw JSON response in the sdjj_setting
 * preferences under cityData. getCityData returns that string for callers to parse, or null until
 * a fetch has succeeded. The single shared instance holds no state of its own.
 */
package com.app.shanjiang.shanyue.utils;

import android.content.Context;

import com.app.shanjiang.net.JsonRequest;
import com.loopj.android.http.tools.RequestListener;
import com.loopj.android.http.tools.RequestManager;

import org.json.JSONObject;

/** 约的城市列表：首页打开时取来，缓存为 JSON 供选择城市时读取 */
public class CityTools {
    private static final CityTools instance = new CityTools();

    public static CityTools getInstance() {
        return instance;
    }

    public void loadCityData(Context context) {
        // The application context is captured so the async callback keeps no reference to the
        // calling screen.
        final Context app = context.getApplicationContext();
        RequestManager.getInstance(app).get(JsonRequest.YUE_HOST + "m=City&a=getCityList", new RequestListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize, int flag) {
            }

            @Override
            public void onCompleted(int code, JSONObject obj, String msg, int flag) {
                // Only responses with result "1" overwrite the cache, so a failed fetch leaves the
                // previous list in place.
                if (obj != null && "1".equals(obj.optString("result"))) {
                    app.getSharedPreferences("sdjj_setting", Context.MODE_PRIVATE).edit()
                            .putString("cityData", obj.toString()).commit();
                }
            }
        }, 0);
    }

    public String getCityData(Context context) {
        return context.getSharedPreferences("sdjj_setting", Context.MODE_PRIVATE).getString("cityData", null);
    }
}
