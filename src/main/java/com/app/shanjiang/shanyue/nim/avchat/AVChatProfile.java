/*
 * Process-wide in-call flag held by one eagerly created instance; AVChatAction sets it before
 * opening the call screen, and AVChatActivity clears it in onDestroy.
 */
package com.app.shanjiang.shanyue.nim.avchat;

/** 是否正在音视频通话 */
public class AVChatProfile {
    private static final AVChatProfile instance = new AVChatProfile();
    private boolean isAVChatting = false;

    public static AVChatProfile getInstance() {
        return instance;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }
}
