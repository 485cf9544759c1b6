/*
 * Receives the operation type and the server result after an order action succeeds, so a screen
 * can refresh.
 */
package com.app.shanjiang.shanyue.order;

import com.app.shanjiang.shanyue.model.ActionOrderBean;

/**
 * 我的订单页面点击操作后结果回调
 */
public interface OrderActionCallback {
    void refreshData(OrderOperateType operateType, ActionOrderBean actionOrderBean);
}
