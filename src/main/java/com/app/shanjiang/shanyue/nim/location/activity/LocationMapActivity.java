/*
 * A map screen for picking a location to send. start() stores a callback statically and launches
 * the screen. onCreate builds the data-bound layout, hands the map, the intent and that callback
 * to LocationMapViewModel, and wires the title bar, click and camera listeners. Lifecycle calls go
 * to both the MapView and the view model's location manager, so location updates run only while
 * the screen is resumed. Clicks and the end of camera moves go to the view model, and sending a
 * location also closes the screen.
 */
package com.app.shanjiang.shanyue.nim.location.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.MapViewMapLayoutBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.nim.location.viewmodel.LocationMapViewModel;
import com.netease.nim.uikit.LocationProvider;

/**
 * 地图界面<br>
 */
public class LocationMapActivity extends SwipeBackBaseActivity implements AMap.OnCameraChangeListener, TitleBarListener, ViewOnClickListener {
    private MapViewMapLayoutBinding binding;
    /**
     * Static so that start() can hand the callback over before the activity exists. onCreate reads
     * it and onDestroy clears it once the screen finishes, so a second start() replaces any pending
     * callback.
     */
    private static LocationProvider.Callback callback;
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.map_view_map_layout);

        mapView = binding.autonaviMapView;
        // MapView needs onCreate with the saved state before getMap() is used below; the later
        // lifecycle methods forward the matching calls.
        mapView.onCreate(savedInstanceState);

        // The anonymous subclass gives the view model the activity's handler and finishing flag;
        // callback is whatever the last start() stored, and may be null.
        binding.setViewModel(new LocationMapViewModel(binding, intent, mapView.getMap(), callback) {
            @Override
            public Handler getLoopHandler() {
                return LocationMapActivity.this.getHandler();
            }

            @Override
            public boolean activityIsFinishing() {
                return LocationMapActivity.this.isFinishing();
            }
        });

        // Runs the pending binding updates at once, so the layout reflects the view model before
        // the listeners are attached.
        binding.executePendingBindings();

        initListener();

    }


    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        mapView.getMap().setOnCameraChangeListener(this);
    }

    /**
     * Intermediate camera positions are ignored; only the final position, in onCameraChangeFinish,
     * reaches the view model.
     */
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        binding.getViewModel().onCameraChangeFinish(cameraPosition);
    }

    /**
     * The field is set before startActivity so it is in place when onCreate reads it; the intent
     * carries no extras.
     */
    public static void start(Context context, LocationProvider.Callback callback) {
        LocationMapActivity.callback = callback;
        Intent intent = new Intent(context, LocationMapActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.location_map);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.location_pin:
                binding.getViewModel().setPinInfoPanel();
                break;
            case R.id.location_info:
                binding.locationInfo.setVisibility(View.GONE);
                break;
            case R.id.my_location:
                binding.getViewModel().locationCacheAddressInfo();
                break;
            // sendLocation runs before finish(), so the location is handed off while the screen
            // still exists.
            case R.id.text_action:
                binding.getViewModel().sendLocation();
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Updates start here and stop in onPause, so the location client only works while the
        // screen is in the foreground.
        binding.getViewModel().getLocationManager().startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        binding.getViewModel().getLocationManager().stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        binding.getViewModel().getLocationManager().destroyLocation();
        // When destroy comes from a configuration change rather than finishing, the callback is
        // kept so the recreated activity picks it up again in onCreate.
        if (isFinishing()) {
            callback = null;
        }
    }
}
