/*
 * Maps each order operation constant to a string code read through getOperateType; for example,
 * CANCEL_ORDER carries "cancel" and CONFIRM_RETURN_MONEY carries "acceptRefund".
 */
package com.app.shanjiang.shanyue.order;

public enum OrderOperateType {

    //接单
    TAKER_ORDER("accept"),
    //拒绝接单
    REFUSE_TAKE_ORDER("refuse"),
    //取消订单
    CANCEL_ORDER("cancel"),
    //确认服务
    CONFIRM_FINISH("complete"),

    //baby拒绝退款
    REFUSE_RETURN_MONEY("rejectRefund"),
    //baby接受退款
    CONFIRM_RETURN_MONEY("acceptRefund");

    String operateType;

    OrderOperateType(String operateType){
        this.operateType = operateType;
    }

    public String getOperateType() {
        return operateType;
    }
}
