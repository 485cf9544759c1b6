package com.app.shanjiang.bean;

/**
 * The answer of a third-party login.
 */
public class OtherLoginResponce extends BaseBean {

    /**
     * The account data, which is null until set. Check success() before using it.
     */
    private LoginResponce data;

    public LoginResponce getData() {
        return data;
    }

    public void setData(LoginResponce data) {
        this.data = data;
    }
}
