/*
 * Server response after an order is created. It adds the order id, amount and name to BaseBean's
 * fields. The amount stays text with no parsing, so callers format or convert it themselves before
 * showing or paying it.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

/**
 * Answer to creating an order: its id, amount to pay and name.
 */
public class CreateOrderSuccessBean extends BaseBean {
    private String orderId;
    private String orderAmount;
    private String orderName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
