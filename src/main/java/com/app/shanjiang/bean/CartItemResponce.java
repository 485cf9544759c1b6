/*
 * A cart answer: BaseBean's result and message plus an array of share strings.
 */
package com.app.shanjiang.bean;

public class CartItemResponce extends BaseBean {

    private String[] shareData;

    public String[] getShareData() {
        return shareData;
    }

    public void setShareData(String[] shareData) {
        this.shareData = shareData;
    }
}
