/*
 * Order operations a screen exposes: complain, cancel, refuse to take, appraise and pay. Each is
 * keyed by order id or order model, with a request code for screens that are started for a result.
 */
package com.app.shanjiang.shanyue.order;

import com.app.shanjiang.shanyue.model.MyOrderBean;

/**
 * 订单操作
 */

public interface OrderActionBaseListener {
    void complain(String orderId, String pageType, int requestCode);

    void cancelOrder(String orderId, int requestCode);

    void refuseTakerOrder(String orderId, String pageName, int requestCode);

    void appraise(MyOrderBean.OrdersInfoModel ordersInfoBean, int requestCode);

    void goPay(MyOrderBean.OrdersInfoModel ordersInfoBean);
}
