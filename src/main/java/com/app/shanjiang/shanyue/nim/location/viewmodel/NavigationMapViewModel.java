/*
 * Shows a received location. It reads latitude, longitude and address from the intent extras
 * written by NimLocationProvider.openMap, centres the map on that point at the default zoom and
 * opens a titled marker there. The host activity must forward resume, pause, save-state and
 * destroy to the matching methods so the MapView follows its lifecycle.
 */
package com.app.shanjiang.shanyue.nim.location.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.app.shanjiang.databinding.MapViewMapNavigationLayoutBinding;
import com.app.shanjiang.shanyue.nim.location.helper.LocationManager;

/**
 * 查看收到的位置：地图以该点为中心，标记显示其地址
 */
public class NavigationMapViewModel {

    private final MapView mapView;

    public NavigationMapViewModel(MapViewMapNavigationLayoutBinding binding, Intent intent, Bundle savedInstanceState) {
        mapView = binding.autonaviMapView;
        // Called with the saved state before the map is used, as the MapView lifecycle requires.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // Missing extras default to 0, so the map would then centre on 0,0.
        LatLng latLng = new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, LocationManager.DEFAULT_ZOOM_LEVEL));
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).title(intent.getStringExtra("address")));
        marker.showInfoWindow();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        mapView.onDestroy();
    }
}
