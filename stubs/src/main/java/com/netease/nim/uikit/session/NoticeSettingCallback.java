package com.netease.nim.uikit.session;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): lets the chat screen close once the app's notice prompt is done. */
public interface NoticeSettingCallback {
    void finishActiviy();
}
