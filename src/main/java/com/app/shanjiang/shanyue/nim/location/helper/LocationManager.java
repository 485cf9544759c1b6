/*
 * Wraps an AMap location client that reports fixes every 2 seconds and turns each one into a
 * NimLocation for a single listener. Each fix is moved to a TaskExecutor thread. If AMap supplied
 * address text, it is copied over; otherwise a further task asks the Android Geocoder for an
 * address. Results come back through a Handler as one of three message kinds, which set the
 * location's status before calling the listener on the Handler's thread. Callers start and stop
 * updates and call destroyLocation when done.
 */
package com.app.shanjiang.shanyue.nim.location.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.shanyue.nim.common.common.infra.TaskExecutor;
import com.app.shanjiang.shanyue.nim.location.model.NimLocation;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationManager implements AMapLocationListener {

    private static final String TAG = "LocationHelper";

    /**
     * These three message kinds mean: an address was resolved, only coordinates are known, or no
     * fix arrived.
     */
    private static final int MSG_LOCATION_WITH_ADDRESS_OK = 0x01;
    private static final int MSG_LOCATION_POINT_OK = 0x02;
    private static final int MSG_LOCATION_ERROR = 0x03;

    public static final int DEFAULT_ZOOM_LEVEL = 15;


    private Context mContext;
    private AMapLocationClient locationClient = null;
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates this manager; listener calls happen on that thread.
     */
    private LocationMessageHandler mMsgHandler = new LocationMessageHandler();

    private Geocoder mGeocoder;

    private LocationChangedListener mListener;

    /**
     * Background executor for the address work, so Geocoder I/O does not run on the thread that
     * receives AMap callbacks.
     */
    private TaskExecutor executor = new TaskExecutor(TAG, TaskExecutor.defaultConfig, true);

    private class LocationMessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOCATION_WITH_ADDRESS_OK:
                    // Marks the location as having an address and as coming from a live fix before
                    // delivering it.
                    if (mListener != null && msg.obj != null) {
                        if (msg.obj != null) {
                            NimLocation location = (NimLocation) msg.obj;
                            location.setStatus(NimLocation.Status.HAS_LOCATION_ADDRESS);
                            location.setFromLocation(true);
                            mListener.onLocationChanged(location);
                        } else {
                            NimLocation location = new NimLocation();
                            mListener.onLocationChanged(location);
                        }
                    }
                    break;
                case MSG_LOCATION_POINT_OK:
                    // A coordinates-only result gets status HAS_LOCATION, which tells the listener
                    // there is no address text.
                    if (mListener != null) {
                        if (msg.obj != null) {
                            NimLocation location = (NimLocation) msg.obj;
                            location.setStatus(NimLocation.Status.HAS_LOCATION);
                            mListener.onLocationChanged(location);
                        } else {
                            NimLocation location = new NimLocation();
                            mListener.onLocationChanged(location);
                        }
                    }
                    break;
                // A null fix still produces a callback, with an empty NimLocation, so the listener
                // hears of the failure.
                case MSG_LOCATION_ERROR:
                    if (mListener != null) {
                        NimLocation location = new NimLocation();
                        mListener.onLocationChanged(location);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public LocationManager(Context context, LocationChangedListener listener) {
        this.mContext = context;
        this.mGeocoder = new Geocoder(mContext, Locale.getDefault());
        this.mListener = listener;
        // The client is built from the application context, not the context passed in.
        locationClient = new AMapLocationClient(MainApp.getAppInstance().getApplicationContext());
        locationClient.setLocationOption(getOption());
        locationClient.setLocationListener(this);
    }

    public void startLocation(){
        locationClient.startLocation();
    }

    public void stopLocation(){
        locationClient.stopLocation();
    }

    /**
     * A second call does nothing, because the client is already null.
     */
    public void destroyLocation(){
        if(locationClient != null){
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Returns null once destroyLocation has run.
     */
    public AMapLocation getLastKnownLocation(){
        if(locationClient == null){
            return null;
        }
        return locationClient.getLastKnownLocation();
    }

    /**
     * Sets battery-saving mode without GPS priority, repeated fixes every 2000 ms, a 30000 ms
     * network timeout, cached fixes allowed and reverse-geocoded address text requested, so the
     * Geocoder fallback runs only when AMap returns no address.
     */
    private static AMapLocationClientOption getOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(false); //设置是否gps优先
        mOption.setHttpTimeOut(30000);  //设置网络请求超时时间
        mOption.setInterval(2000); //设置定位间隔
        mOption.setNeedAddress(true); //设置是否返回逆地理地址信息
        mOption.setOnceLocation(false); //设置是否单次定位
        mOption.setOnceLocationLatest(false);
        // setLocationProtocol is a static setter, so it applies to the whole process rather than
        // only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描

        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    @Override
    public void onLocationChanged(final AMapLocation location) {
        // Address handling can do blocking I/O, so it is handed to the executor rather than run on
        // the AMap callback thread.
        if(location != null){
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    getAMapLocationAddress(location);
                }
            });
        }else{
            LogUtil.i(TAG, "receive system location failed");
            onLocation(null, MSG_LOCATION_ERROR);
        }
    }

    public interface LocationChangedListener {
        void onLocationChanged(NimLocation location);
    }

    private void onLocation(NimLocation location, int msg) {
        Message m = mMsgHandler.obtainMessage();
        m.what = msg;
        m.obj = location;
        mMsgHandler.sendMessage(m);
    }
    /**
     * Fast path: when AMap returned address text, its fields are copied, with AdCode stored as the
     * street code, and sent as an address result. Otherwise geocoding is queued as another
     * executor task.
     */
    private void getAMapLocationAddress(final AMapLocation aMapLocation){
        NimLocation location;
        if(!TextUtils.isEmpty(aMapLocation.getAddress())){
            location = new NimLocation(aMapLocation,"AMap_location");
            location.setAddrStr(aMapLocation.getAddress());
            location.setProvinceName(aMapLocation.getProvince());
            location.setCityName(aMapLocation.getCity());
            location.setCityCode(aMapLocation.getCityCode());
            location.setDistrictName(aMapLocation.getDistrict());
            location.setStreetName(aMapLocation.getStreet());
            location.setStreetCode(aMapLocation.getAdCode());
            onLocation(location, MSG_LOCATION_WITH_ADDRESS_OK);
        }else{
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    getLocationAddress(new NimLocation(aMapLocation,"AMap_location"));
                }
            });
        }
    }
    private boolean getLocationAddress(NimLocation location) {
        boolean locationResult = true;
        try {
            // Asks for at most 2 matches but uses only the first; this Geocoder call blocks while
            // it resolves.
            List<Address> locationList = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 2);
            Address address;
            // A null or empty list counts as failure, which leaves the location with coordinates
            // only.
            if (locationList != null && locationList.size() > 0) {
                address = locationList.get(0);
                if (address != null) {
                    location.setCountryName(address.getCountryName());
                    location.setCountryCode(address.getCountryCode());
                    location.setProvinceName(address.getAdminArea());
                    location.setCityName(address.getLocality());
                    location.setDistrictName(address.getSubLocality());
                    location.setStreetName(address.getThoroughfare());
                    location.setFeatureName(address.getFeatureName());
                }
            } else
                locationResult = false;

        } catch (IOException e) {
            locationResult = false;
            LogUtil.e(TAG, "" + e);
        }

        // Example: if getFromLocation throws IOException, locationResult is false and
        // MSG_LOCATION_POINT_OK carries the bare coordinates. A non-empty list gives
        // MSG_LOCATION_WITH_ADDRESS_OK, even when its first entry is null.
        Message m;
        if (!locationResult)
            m = mMsgHandler.obtainMessage(MSG_LOCATION_POINT_OK, location);
        else
            m = mMsgHandler.obtainMessage(MSG_LOCATION_WITH_ADDRESS_OK, location);
        m.sendToTarget();

        return locationResult;

    }

}
