/*
 * Lists order statuses, each pairing a numeric status code held as a string with a type name, and
 * finds a status from its code.
 */
package com.app.shanjiang.shanyue.order;

public enum OrderStatus {

    ALL("-1","all"),
    WAIT_PAY("0","waitPay"),
    WAIT_ASSIGN("1","waitAssign"),
    WAIT_SERVICE("2","waitService"),
    ONGOING("3","ongoing"),
    COMPLETED("4","completed"),
    ALR_REFUNDED("5","alrRefunded"),
    WAIT_REFUNDED("6","waitRefunded"),
    REFUSE_REFUNDED("7","refuseRefunded"),
    ALR_LOSE_EFFICACY("8","alrLoseEfficacy"),
    REFUNDED("","refunded"),//全部里面的退款
    REFUNDED_FAILE("9",""),

    ALREADY_REFUNDED("10","alreadyRefunded");

    OrderStatus(String orderStatus,String orderType) {
        this.orderType  = orderType;
        this.orderStatus = orderStatus;
    }

    private String orderType;
    private String orderStatus;

    /**
     * Scans the constants in declaration order and returns the first whose status code equals
     * value, so "4" gives COMPLETED, while null or an unknown code such as "99" gives ALL.
     */
    public static OrderStatus genderOfValue(String value){
        for (OrderStatus temp : values()) {
            if (temp.getOrderStatus().equals(value))
                return temp;
        }
        return OrderStatus.ALL;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }
}
