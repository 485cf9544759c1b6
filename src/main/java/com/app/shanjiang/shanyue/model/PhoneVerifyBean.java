/*
 * Two observable strings for two-way binding of the phone and verification code inputs. Both start
 * as "", so get() returns an empty string rather than null before the user types.
 */
package com.app.shanjiang.shanyue.model;

import android.databinding.ObservableField;

/**
 * 手机号验证输入
 */
public class PhoneVerifyBean {
    private ObservableField<String> phone = new ObservableField<>("");
    private ObservableField<String> verifyCode = new ObservableField<>("");

    /**
     * Returns the same field object every time, so a binding and the caller share it.
     */
    public ObservableField<String> getPhone() {
        return phone;
    }

    public ObservableField<String> getVerifyCode() {
        return verifyCode;
    }
}
