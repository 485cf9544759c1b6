/*
 * Opens a chat from 1001 to sj1002 and taps its 位置 button. It builds the map screen from the
 * intent the chat started and moves the camera to a fixed point. Once the address lookup for that
 * point has ended, it sends the place and checks the last message in the session. A TextWatcher on
 * the address view records whether the loading text has appeared, so the wait cannot end on the
 * address text shown before the lookup starts.
 */
package com.app.shanjiang.shanyue.nim.location.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.shanyue.nim.session.SessionHelperTest;
import com.app.shanjiang.stub.StubServer;
import com.netease.nim.uikit.MessageActivity;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Picking a place on the map screen from a chat sends it as a location message. */
@RunWith(RobolectricTestRunner.class)
public class LocationMapActivityTest {

    @Test
    public void pickedPlaceIsSent() {
        StubServer.start().reset();
        ImServer.reset();
        MessageActivity chat = SessionHelperTest.chat("13800000001", "123456", "1001", "sj1002");
        View place = null;
        // Scans every touchable view in the chat window; if several buttons read 位置, the last one
        // wins.
        for (View v : chat.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "位置".contentEquals(((Button) v).getText())) {
                place = v;
            }
        }
        // If no such button was found, place is still null and this click throws, which fails the
        // test.
        place.performClick();
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, shadowOf(chat).getNextStartedActivity())
                .setup().get();
        // the map reports the move on its own thread: wait until the new centre's address lookup has ended
        String loading = map.getString(R.string.location_loading);
        TextView address = (TextView) map.findViewById(R.id.marker_address);
        // A one-element array, because the anonymous watcher cannot assign a local variable.
        boolean[] looked = {false};
        address.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // |= keeps the flag true once the loading text has been seen, so later text
                // changes cannot clear it.
                looked[0] |= loading.contentEquals(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        ((MapView) map.findViewById(R.id.autonavi_mapView)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.23, 121.47), 15));
        // Both conditions are needed: the loading text must have appeared and then been replaced,
        // or the wait could end before the lookup began.
        TestHttp.waitFor(() -> looked[0] && !loading.contentEquals(address.getText()));
        map.findViewById(R.id.text_action).performClick();
        // The location message is the newest in the P2P session with sj1002, so the last element
        // is taken.
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListBlock("sj1002", SessionTypeEnum.P2P);
        LocationAttachment at = (LocationAttachment) sent.get(sent.size() - 1).getAttachment();
        // The coordinates must match the camera centre to within 1e-4 degrees.
        assertEquals(31.23, at.getLatitude(), 1e-4);
        assertEquals(121.47, at.getLongitude(), 1e-4);
        // The sent address is expected to be the app's unknown-address string, not a looked-up
        // address.
        assertEquals(map.getString(R.string.location_address_unknown), at.getAddress());
    }
}
