/*
 * Wraps one shared AMap client in static state. initLocation must run before startLocation,
 * stopLocation or getLastKnownLocation, because those use client directly. Each startLocation
 * yields a single fix in battery-saving mode with an address. That fix is cached and forwarded to
 * whichever listener is set.
 */
package com.app.shanjiang.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.shanjiang.main.MainApp;

/** 高德定位：应用启动时初始化，选择城市等页面开始/停止定位 */
public class LocationHelper {
	private static AMapLocationClient client;
	/**
	 * Only successful fixes (error code 0) replace this, so a failed attempt keeps the previous
	 * good location.
	 */
	private static AMapLocation lastLocation;
	private static LocationChangedListener listener;

	public static void initLocation() {
		client = new AMapLocationClient(MainApp.getAppInstance());
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		option.setNeedAddress(true);
		option.setOnceLocation(true);
		client.setLocationOption(option);
		client.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				if (location != null && location.getErrorCode() == 0) {
					lastLocation = location;
				}
				if (listener != null) {
					// The listener gets every callback, including failed or null locations, so it
					// must check the error code itself.
					listener.onLocationChanged(location);
				}
			}
		});
	}

	public static void setListener(LocationChangedListener l) {
		listener = l;
	}

	public static void startLocation() {
		client.startLocation();
	}

	public static void stopLocation() {
		client.stopLocation();
		// The listener is cleared on stop, so a page must call setListener again before its next
		// startLocation.
		listener = null;
	}

	public static AMapLocation getLastKnownLocation() {
		// If no fix has succeeded in this process, this falls back to the SDK's own cached
		// location, which may be null.
		return lastLocation != null ? lastLocation : client.getLastKnownLocation();
	}

	public interface LocationChangedListener {
		void onLocationChanged(AMapLocation location);
	}
}
