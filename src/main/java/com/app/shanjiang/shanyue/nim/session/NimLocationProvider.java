/*
 * Connects the chat UI's location hooks to this app's screens. Sending opens the map picker with
 * the caller's callback, and viewing opens the navigation map with the point and address as intent
 * extras.
 */
package com.app.shanjiang.shanyue.nim.session;

import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.shanyue.nim.location.activity.LocationMapActivity;
import com.app.shanjiang.shanyue.nim.location.activity.NavigationMapActivity;
import com.netease.nim.uikit.LocationProvider;

/** 聊天里的位置：发送时选点，查看时导航 */
public class NimLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {
        LocationMapActivity.start(context, callback);
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        Intent intent = new Intent(context, NavigationMapActivity.class);
        // These keys must match the ones NavigationMapViewModel reads: longitude, latitude and
        // address.
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }
}
