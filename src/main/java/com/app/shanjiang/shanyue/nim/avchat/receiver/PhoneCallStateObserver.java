/*
 * Reports the device's telephony call state on demand by reading TelephonyManager each time it is
 * asked, and maps the platform states onto its own three-value enum.
 */
package com.app.shanjiang.shanyue.nim.avchat.receiver;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.app.shanjiang.main.MainApp;

/** 本机电话状态，来电时据此判断是否占线 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE, INCOMING_CALL, DIALING_OUT
    }

    private static final PhoneCallStateObserver instance = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return instance;
    }

    public PhoneCallStateEnum getPhoneCallState() {
        int state = TelephonyManager.CALL_STATE_IDLE;
        try {
            TelephonyManager tm = (TelephonyManager) MainApp.getAppInstance().getSystemService(Context.TELEPHONY_SERVICE);
            state = tm.getCallState();
        } catch (SecurityException e) {
            // 无 READ_PHONE_STATE 权限时按空闲处理
        }
        // Ringing maps to INCOMING_CALL, and off-hook (a call dialing or in progress) maps to
        // DIALING_OUT; idle and any other value fall through to IDLE.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            return PhoneCallStateEnum.INCOMING_CALL;
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            return PhoneCallStateEnum.DIALING_OUT;
        }
        return PhoneCallStateEnum.IDLE;
    }
}
