/*
 * A single withdrawal record: the requested price, the amount that arrives, the date, and a status
 * code with its display name, all as strings. Unlike most beans here it is neither Serializable
 * nor a BaseBean.
 */
package com.app.shanjiang.shanyue.model;

/**
 * 提现明细
 */
public class ExchangDetailBean {
    private String price;
    private String arrivalPrice;
    private String date;
    /**
     * status is the code to compare against; statusName is the text to show.
     */
    private String status;
    private String statusName;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArrivalPrice() {
        return arrivalPrice;
    }

    public void setArrivalPrice(String arrivalPrice) {
        this.arrivalPrice = arrivalPrice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

}
