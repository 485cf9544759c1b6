package com.netease.nim.uikit;

import android.content.Context;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): the app's place picker and map for location messages. */
public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    void requestLocation(Context context, Callback callback);

    void openMap(Context context, double longitude, double latitude, String address);
}
