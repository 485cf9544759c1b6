/*
 * Adds the confirmed server-side action, by order id and operation type, to the base order
 * operations.
 */
package com.app.shanjiang.shanyue.order;

/**
 * 订单操作
 */

public interface OrderActionListener extends OrderActionBaseListener{

    void actionOrder(String orderId, OrderOperateType type);
}
