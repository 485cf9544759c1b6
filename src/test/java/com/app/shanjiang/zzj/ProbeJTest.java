package com.app.shanjiang.zzj;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps2d.MapView;
import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.nim.location.activity.LocationMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProbeJTest {
    @Test
    public void probe() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.5); l.setLongitude(114.3);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        LocationMapActivity a = Robolectric.buildActivity(LocationMapActivity.class).setup().get();
        for (int i = 0; i < 40; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        System.out.println("PROBE cam " + ((MapView) a.findViewById(R.id.autonavi_mapView)).getMap().getCameraPosition());
        a.findViewById(R.id.my_location).performClick();
        System.out.println("PROBE toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
