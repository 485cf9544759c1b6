/*
 * Decides whether an order button shows, from the viewer's side and the order's status. The
 * constructor builds two tables, one for the USER side and one for the BABY side, that map each
 * button to the statuses where it appears. buttonVisible looks up the pair, and the other two
 * methods turn that answer into a View visibility. A button missing from a side's table never
 * shows on that side, and any other source type shows nothing.
 */
package com.app.shanjiang.shanyue.order;

import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单管理页面 按钮显示
 */

public class OrderActionButtonManager implements Serializable {
    // 订单可见按钮
    private Map<OrderButton, List<OrderStatus>> userButtonMap = new HashMap<>();
    /**
     * BABY-side table. It has no entries for FINISH, APPRAISE, ALREADY_APPRIASE,
     * AGAIN_CREATE_ORDER or WAIT_PAY, so those buttons never show on that side.
     */
    private Map<OrderButton, List<OrderStatus>> babyButtonMap = new HashMap<>();

    private static OrderActionButtonManager instance;

    /**
     * Both tables are filled here, so every instance, shared or not, gives the same answers.
     */
    public OrderActionButtonManager() {
        addUserButtonStatusMap();
        addBabyButtonStatusMap();
    }

    // 用户操作订单显示
    private void addUserButtonStatusMap() {
        // USER side: CANCEL and FINISH use the same three statuses, WAIT_ASSIGN, WAIT_SERVICE and
        // ONGOING.
        List<OrderStatus> cancelOrderStatus = new ArrayList<>();
        cancelOrderStatus.add(OrderStatus.WAIT_SERVICE);
        cancelOrderStatus.add(OrderStatus.WAIT_ASSIGN);
        cancelOrderStatus.add(OrderStatus.ONGOING);
        userButtonMap.put(OrderButton.CANCEL, cancelOrderStatus);

        List<OrderStatus> finishStatus = new ArrayList<>();
        finishStatus.add(OrderStatus.WAIT_ASSIGN);
        finishStatus.add(OrderStatus.WAIT_SERVICE);
        finishStatus.add(OrderStatus.ONGOING);
        userButtonMap.put(OrderButton.FINISH, finishStatus);

        List<OrderStatus> alreadyAppriseStatus = new ArrayList<>();
        alreadyAppriseStatus.add(OrderStatus.COMPLETED);
        userButtonMap.put(OrderButton.ALREADY_APPRIASE, alreadyAppriseStatus);

        // Ordering again is offered once an order is COMPLETED or ALR_LOSE_EFFICACY.
        List<OrderStatus> againCreateOrderStatus = new ArrayList<>();
        againCreateOrderStatus.add(OrderStatus.COMPLETED);
        againCreateOrderStatus.add(OrderStatus.ALR_LOSE_EFFICACY);
        userButtonMap.put(OrderButton.AGAIN_CREATE_ORDER, againCreateOrderStatus);

        List<OrderStatus> appraiseStatus = new ArrayList<>();
        appraiseStatus.add(OrderStatus.COMPLETED);
        userButtonMap.put(OrderButton.APPRAISE, appraiseStatus);

        // COMPLAIN covers the same nine statuses on both sides; WAIT_PAY and ALR_LOSE_EFFICACY are
        // not among them.
        List<OrderStatus> complainStatus1 = new ArrayList<>();
        complainStatus1.add(OrderStatus.WAIT_ASSIGN);
        complainStatus1.add(OrderStatus.WAIT_SERVICE);
        complainStatus1.add(OrderStatus.ONGOING);
        complainStatus1.add(OrderStatus.COMPLETED);
        complainStatus1.add(OrderStatus.ALR_REFUNDED);
        complainStatus1.add(OrderStatus.WAIT_REFUNDED);
        complainStatus1.add(OrderStatus.REFUSE_REFUNDED);
        complainStatus1.add(OrderStatus.REFUNDED_FAILE);
        complainStatus1.add(OrderStatus.ALREADY_REFUNDED);
        userButtonMap.put(OrderButton.COMPLAIN, complainStatus1);

        // The pay button shows only for orders in the WAIT_PAY status.
        List<OrderStatus> waitPayStatus = new ArrayList<>();
        waitPayStatus.add(OrderStatus.WAIT_PAY);
        userButtonMap.put(OrderButton.WAIT_PAY, waitPayStatus);
    }

    // 宝贝端操作订单显示
    private void addBabyButtonStatusMap() {
        // BABY side: CANCEL leaves out WAIT_ASSIGN, where REFUSE_TAKER and TAKER show instead.
        List<OrderStatus> cancelOrderStatus = new ArrayList<>();
        cancelOrderStatus.add(OrderStatus.WAIT_SERVICE);
        cancelOrderStatus.add(OrderStatus.ONGOING);
        babyButtonMap.put(OrderButton.CANCEL, cancelOrderStatus);

        List<OrderStatus> refuseTakerOrderStatus = new ArrayList<>();
        refuseTakerOrderStatus.add(OrderStatus.WAIT_ASSIGN);
        babyButtonMap.put(OrderButton.REFUSE_TAKER, refuseTakerOrderStatus);

        List<OrderStatus> takerOrderStatus = new ArrayList<>();
        takerOrderStatus.add(OrderStatus.WAIT_ASSIGN);
        babyButtonMap.put(OrderButton.TAKER, takerOrderStatus);

        List<OrderStatus> refuseReturnMoneyStatus = new ArrayList<>();
        refuseReturnMoneyStatus.add(OrderStatus.REFUSE_REFUNDED);
        babyButtonMap.put(OrderButton.ALREADY_REFUSE_RETURN_MONEY, refuseReturnMoneyStatus);

        // A REFUSE_REFUNDED order shows both ALREADY_REFUSE_RETURN_MONEY and CONFIRM_RETURN_MONEY;
        // a WAIT_REFUNDED order shows CONFIRM_RETURN_MONEY and REFUSE_RETURN_MONEY.
        List<OrderStatus> confirmReturnMoneyStatus = new ArrayList<>();
        confirmReturnMoneyStatus.add(OrderStatus.WAIT_REFUNDED);
        confirmReturnMoneyStatus.add(OrderStatus.REFUSE_REFUNDED);
        babyButtonMap.put(OrderButton.CONFIRM_RETURN_MONEY, confirmReturnMoneyStatus);

        List<OrderStatus> refuseRetruenMoneyStatus = new ArrayList<>();
        refuseRetruenMoneyStatus.add(OrderStatus.WAIT_REFUNDED);
        babyButtonMap.put(OrderButton.REFUSE_RETURN_MONEY, refuseRetruenMoneyStatus);

        List<OrderStatus> alreadyReturnMoneyStatus = new ArrayList<>();
        alreadyReturnMoneyStatus.add(OrderStatus.ALR_REFUNDED);
        babyButtonMap.put(OrderButton.ALREADY_RETURN_MONEY, alreadyReturnMoneyStatus);

        List<OrderStatus> complainStatus = new ArrayList<>();
        complainStatus.add(OrderStatus.WAIT_ASSIGN);
        complainStatus.add(OrderStatus.WAIT_SERVICE);
        complainStatus.add(OrderStatus.ONGOING);
        complainStatus.add(OrderStatus.COMPLETED);
        complainStatus.add(OrderStatus.ALR_REFUNDED);
        complainStatus.add(OrderStatus.WAIT_REFUNDED);
        complainStatus.add(OrderStatus.REFUSE_REFUNDED);
        complainStatus.add(OrderStatus.REFUNDED_FAILE);
        complainStatus.add(OrderStatus.ALREADY_REFUNDED);
        babyButtonMap.put(OrderButton.COMPLAIN, complainStatus);

    }

    /**
     * Builds the shared instance on the first call and returns that same instance afterwards.
     */
    public static OrderActionButtonManager getInstance() {
        if (instance == null) {
            instance = new OrderActionButtonManager();
        }

        return instance;
    }

    /**
     * Searches the side's list for the status in order. For example, BABY, TAKER and WAIT_ASSIGN
     * finds WAIT_ASSIGN and returns true, while USER, TAKER and WAIT_ASSIGN finds no TAKER list
     * and returns false. orderStatus must be non-null whenever a list exists, because equals is
     * called on it.
     */
    public boolean buttonVisible(OrderSourceType userType, OrderButton orderButton, OrderStatus orderStatus) {
        // Comparing with the constant first means a null userType falls through to false.
        if (OrderSourceType.BABY.equals(userType)) {
            List<OrderStatus> statusList = babyButtonMap.get(orderButton);
            if (statusList == null) {
                return false;
            }
            for (OrderStatus status : statusList) {
                if (orderStatus.equals(status)) {
                    return true;
                }
            }

            return false;
        } else if (OrderSourceType.USER.equals(userType)) {
            List<OrderStatus> statusList = userButtonMap.get(orderButton);
            if (statusList == null) {
                return false;
            }
            for (OrderStatus status : statusList) {
                if (orderStatus.equals(status)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public int buttonVisibility(OrderSourceType userType, OrderButton orderButton, OrderStatus orderStatus) {
        if (buttonVisible(userType, orderButton, orderStatus)) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Same decision as buttonVisibility, applied directly to the view.
     */
    public void setButtonVisible(View view, OrderSourceType userType, OrderButton orderButton, OrderStatus orderStatus) {
        if (buttonVisible(userType, orderButton, orderStatus)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
