/*
 * One unpaid order: its number, the goods name, the amount as text and a numeric pay id.
 */
package com.app.shanjiang.bean;

/**
 * One unpaid order.
 */
public class OrderListData {

    private String orderNo;
    private String goodsName;
    /**
     * The amount is text, so nothing here rounds or sums it.
     */
    private String orderAmount;
    /**
     * An int, the same type as PayData.payId in PayTypeResponce; it reads 0 when unset.
     */
    private int payId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }
}
