/*
 * The pay-types answer: BaseBean's result with a list of PayData, each holding a numeric id and a
 * display name.
 */
package com.app.shanjiang.bean;

import java.util.List;

/**
 * The pay types the server offers.
 */
public class PayTypeResponce extends BaseBean {

    private List<PayData> data;

    public List<PayData> getData() {
        return data;
    }

    public void setData(List<PayData> data) {
        this.data = data;
    }

    public static class PayData {
        /**
         * An int, like the payId of OrderListData; it reads 0 when unset.
         */
        private int payId;
        private String payName;

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }
    }
}
