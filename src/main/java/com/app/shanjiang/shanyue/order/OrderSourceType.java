/*
 * Names the two sources of an order, user and baby, each with its string code.
 */
package com.app.shanjiang.shanyue.order;

public enum OrderSourceType {

    USER("user"),
    BABY("baby");

    private String orderSourceType;
    OrderSourceType(String orderSourceType) {
        this.orderSourceType  = orderSourceType;
    }

    public String getOrderSourceType() {
        return orderSourceType;
    }

    /**
     * Returns the constant whose code equals value, so "baby" gives BABY, while null or any
     * unmatched string falls back to USER.
     */
    public static OrderSourceType genderOfValue(String value){
        for (OrderSourceType temp : values()) {
            if (temp.getOrderSourceType().equals(value))
                return temp;
        }
        return OrderSourceType.USER;
    }
}
