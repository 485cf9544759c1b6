/*
 * Drives the pick-a-location map screen, where the camera centre is the chosen point. Each time
 * the camera settles, the centre is stored and its address is looked up on a background executor.
 * The result is posted back through the subclass's handler, where stale or late results are
 * dropped. Location updates from LocationManager only record the user's own fix, and the first
 * such fix recentres the map. The subclass supplies the handler and the finishing check, and
 * sendLocation hands the stored point and address to the LocationProvider callback.
 */
package com.app.shanjiang.shanyue.nim.location.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.MapViewMapLayoutBinding;
import com.app.shanjiang.shanyue.nim.common.common.infra.TaskExecutor;
import com.app.shanjiang.shanyue.nim.location.helper.LocationManager;
import com.app.shanjiang.shanyue.nim.location.model.NimLocation;
import com.netease.nim.uikit.LocationProvider;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 选点发送位置：地图中心即所选位置，移动地图后查询中心点地址，标题栏“发送”交给回调
 */
public abstract class LocationMapViewModel implements LocationManager.LocationChangedListener {

    private final MapViewMapLayoutBinding binding;
    private final Context context;
    private final AMap aMap;
    private final LocationProvider.Callback callback;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    /**
     * By defaultConfig this is a single background thread, so geocoding requests run one at a time
     * in the order the camera settled.
     */
    private final TaskExecutor executor = new TaskExecutor("LocationMap", TaskExecutor.defaultConfig, true);

    /** 最近一次定位到的我的位置 */
    private NimLocation cacheLocation;
    /** 地图中心（所选位置）及其地址 */
    private LatLng target;
    private String addressInfo;
    private boolean pinInfoPanelShow = true;

    public LocationMapViewModel(MapViewMapLayoutBinding binding, Intent intent, AMap aMap, LocationProvider.Callback callback) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        this.aMap = aMap;
        this.callback = callback;
        this.geocoder = new Geocoder(context, Locale.getDefault());
        this.locationManager = new LocationManager(context, this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(LocationManager.DEFAULT_ZOOM_LEVEL));
        TextView send = binding.appBarLayout.textAction;
        send.setText(R.string.send);
        send.setVisibility(View.VISIBLE);
        // Placeholder until a camera-change lookup replaces it.
        binding.markerAddress.setText(R.string.location_loading);
    }

    /**
     * The address result is posted here before it touches the views or addressInfo.
     */
    public abstract Handler getLoopHandler();

    /**
     * Checked before a late address is applied, so the views of a closing screen are not updated.
     */
    public abstract boolean activityIsFinishing();

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public boolean isPinInfoPanelShow() {
        return pinInfoPanelShow;
    }

    @Override
    public void onLocationChanged(NimLocation location) {
        // Fixes without coordinates are ignored and do not count as the first fix.
        if (location.hasCoordinates()) {
            boolean first = cacheLocation == null;
            cacheLocation = location;
            // 第一次定位成功时把地图移到我的位置
            if (first) {
                locationCacheAddressInfo();
            }
        }
    }

    /**
     * 回到我的位置
     */
    public void locationCacheAddressInfo() {
        if (cacheLocation == null) {
            Toast.makeText(context, R.string.location_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(cacheLocation.getLatitude(), cacheLocation.getLongitude()), LocationManager.DEFAULT_ZOOM_LEVEL));
    }

    /**
     * 地图停止移动：中心点成为所选位置，后台查询其地址
     */
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        final LatLng latLng = cameraPosition.target;
        target = latLng;
        // Cleared at once, so a send made before the lookup finishes uses the unknown-address text
        // rather than the previous point's address.
        addressInfo = null;
        binding.markerAddress.setText(R.string.location_loading);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String address = queryAddress(latLng);
                getLoopHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // latLng is compared by reference. A later camera change assigns a new
                        // object to target, so an older lookup that finishes after it is discarded
                        // and cannot overwrite the newer address.
                        if (activityIsFinishing() || latLng != target) {
                            return;
                        }
                        addressInfo = address;
                        binding.markerAddress.setText(address != null ? address : context.getString(R.string.location_address_unknown));
                    }
                });
            }
        });
    }

    private String queryAddress(LatLng latLng) {
        try {
            // Asks for at most one result and uses only the first.
            List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                NimLocation location = new NimLocation();
                // With no address lines the full line is null, and getFullAddr falls back to
                // joining province, city, district, street and feature.
                location.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                location.setProvinceName(address.getAdminArea());
                location.setCityName(address.getLocality());
                location.setDistrictName(address.getSubLocality());
                location.setStreetName(address.getThoroughfare());
                location.setFeatureName(address.getFeatureName());
                return location.getFullAddr();
            }
        } catch (IOException | IllegalArgumentException e) {
            // 查不到地址时只发送坐标
        }
        // Reached when no result came back or the lookup threw; callers then show the
        // unknown-address text.
        return null;
    }

    /**
     * 显示或收起地址面板
     */
    public void setPinInfoPanel() {
        pinInfoPanelShow = !pinInfoPanelShow;
        binding.locationInfo.setVisibility(pinInfoPanelShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 把所选位置交给回调发送
     */
    public void sendLocation() {
        if (callback == null) {
            return;
        }
        // target stays null until the camera has settled at least once.
        if (target == null) {
            Toast.makeText(context, R.string.location_loading, Toast.LENGTH_SHORT).show();
            return;
        }
        // Longitude comes before latitude in this callback. The address falls back to the unknown
        // text when the lookup is still running or found nothing.
        callback.onSuccess(target.longitude, target.latitude,
                addressInfo != null ? addressInfo : context.getString(R.string.location_address_unknown));
    }
}
