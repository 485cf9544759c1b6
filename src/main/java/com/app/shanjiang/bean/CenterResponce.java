/*
 * Wraps the order counts of the "Me" page in a BaseBean answer, so result and message sit beside
 * one nested CenterData object.
 */
package com.app.shanjiang.bean;

/**
 * The order counts of the "Me" page.
 */
public class CenterResponce extends BaseBean {

    /**
     * Stays null until setData is called, so it can be null even when result is set.
     */
    private CenterData data;

    public CenterData getData() {
        return data;
    }

    public void setData(CenterData data) {
        this.data = data;
    }

    /**
     * The two leading counts are text and the two trailing ones are ints, so an unset count reads
     * as null for the first pair and as 0 for the second; code that adds or shows them must handle
     * both forms.
     */
    public static class CenterData {
        private String nopayCount;
        private String waitSendCount;
        private int waitgoodsCount;
        private int reGoodsCount;

        public String getNopayCount() {
            return nopayCount;
        }

        public void setNopayCount(String nopayCount) {
            this.nopayCount = nopayCount;
        }

        public String getWaitSendCount() {
            return waitSendCount;
        }

        public void setWaitSendCount(String waitSendCount) {
            this.waitSendCount = waitSendCount;
        }

        public int getWaitgoodsCount() {
            return waitgoodsCount;
        }

        public void setWaitgoodsCount(int waitgoodsCount) {
            this.waitgoodsCount = waitgoodsCount;
        }

        public int getReGoodsCount() {
            return reGoodsCount;
        }

        public void setReGoodsCount(int reGoodsCount) {
            this.reGoodsCount = reGoodsCount;
        }
    }
}
