/*
 * The unpaid-orders answer: BaseBean's result with a list of OrderListData and a list of share
 * strings.
 */
package com.app.shanjiang.bean;

import java.util.List;

/**
 * The unpaid orders.
 */
public class NopayListResponce extends BaseBean {

    private List<OrderListData> data;
    /**
     * A List here, while CartItemResponce holds its shareData as an array.
     */
    private List<String> shareData;

    public List<OrderListData> getData() {
        return data;
    }

    public void setData(List<OrderListData> data) {
        this.data = data;
    }

    public List<String> getShareData() {
        return shareData;
    }

    public void setShareData(List<String> shareData) {
        this.shareData = shareData;
    }
}
