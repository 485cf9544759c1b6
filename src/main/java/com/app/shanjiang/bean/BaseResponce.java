package com.app.shanjiang.bean;

/**
 * An answer whose data is plain text.
 */
public class BaseResponce extends BaseBean {

    /**
     * Plain-text payload. It stays null unless a setter fills it.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
