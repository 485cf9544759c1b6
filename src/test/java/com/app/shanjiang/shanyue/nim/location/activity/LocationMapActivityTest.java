package com.app.shanjiang.shanyue.nim.location.activity;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.app.shanjiang.R;
import com.app.shanjiang.stub.StubServer;
import com.netease.nim.uikit.LocationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationMapActivityTest {
    @Test
    public void probe() throws Exception {
        StubServer.start().reset();
        final String[] got = new String[1];
        LocationMapActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), new LocationProvider.Callback() {
            public void onSuccess(double lng, double lat, String address) { got[0] = lng + "," + lat + " " + address; }
        });
        ActivityController<LocationMapActivity> c = Robolectric.buildActivity(LocationMapActivity.class).setup();
        LocationMapActivity a = c.get();
        com.amap.api.maps2d.MapView mv = a.findViewById(R.id.autonavi_mapView);
        System.out.println("PROBE map " + mv.getMap() + " cam " + mv.getMap().getCameraPosition());
        mv.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.23, 121.47), 15));
        for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        System.out.println("PROBE cam " + mv.getMap().getCameraPosition());
        System.out.println("PROBE addr " + ((android.widget.TextView) a.findViewById(R.id.marker_address)).getText());
        a.findViewById(R.id.text_action).performClick();
        System.out.println("PROBE got " + got[0]);
    }
}
