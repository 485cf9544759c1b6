/*
 * Extends BaseBean, so the response status fields come with the peer's nickname, avatar, user id
 * and nested order.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

/**
 * The chat peer's order strip data (m=Order&a=orderFlow): who they are and their open order, if any.
 */
public class MessageOrderBean extends BaseBean {

    private String nickName;
    private String headIcon;
    private String userId;
    /**
     * A nested OrderFlowBean; null when the peer has no order to show, so callers must check it
     * before reading.
     */
    private OrderFlowBean orderInfo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OrderFlowBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderFlowBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
