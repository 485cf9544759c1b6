/*
 * Holds the on/off state of four message-setting switches as observable booleans that a data-bound
 * layout reads and writes through the getters. System notices and chat-message notices start on.
 * Sound and shake keep the ObservableBoolean default of false.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import com.app.shanjiang.databinding.ActivityMessageSetBinding;

public class MessageSetViewModel extends BaseViewModel {
    protected ObservableBoolean msgSysNotifyOpen = new ObservableBoolean();
    protected ObservableBoolean soundOpen = new ObservableBoolean();
    protected ObservableBoolean shakeOpen = new ObservableBoolean();
    protected ObservableBoolean chatMsgNotifyOpen = new ObservableBoolean();
    private Activity activity;
    private ActivityMessageSetBinding binding;

    public MessageSetViewModel(Activity activity, ActivityMessageSetBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // Only these two start enabled, and nothing here reads stored settings, so every new
        // instance starts from the same defaults.
        msgSysNotifyOpen.set(true);
        chatMsgNotifyOpen.set(true);
    }

    public ObservableBoolean getMsgSysNotifyOpen() {
        return msgSysNotifyOpen;
    }

    public ObservableBoolean getSoundOpen() {
        return soundOpen;
    }

    public ObservableBoolean getShakeOpen() {
        return shakeOpen;
    }

    public ObservableBoolean getChatMsgNotifyOpen() {
        return chatMsgNotifyOpen;
    }
}
