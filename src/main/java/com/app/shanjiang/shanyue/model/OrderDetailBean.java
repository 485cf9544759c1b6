/*
 * Extends the order list model with detail fields: a score, discount and deal prices, comment
 * text, and a rejection cause and label. Its visibility checks combine the inherited button and
 * status checks with the OrderButton and OrderStatus constants.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.shanyue.order.OrderButton;
import com.app.shanjiang.shanyue.order.OrderStatus;

public class OrderDetailBean extends MyOrderBean.OrdersInfoModel {
    private int score;
    private String discountPrice;
    private String dealPrice;
    private String commentInfo;
    /**
     * 驳回原因备注
     */
    private String returnedCause;
    /**
     * 退单驳回:指定页面展示
     */
    private String returnedLabel;

    public String getReturnedLabel() {
        return returnedLabel;
    }

    public void setReturnedLabel(String returnedLabel) {
        this.returnedLabel = returnedLabel;
    }

    public boolean commentLayoutVisible() {
        // Both checks are inherited: the layout shows only when the already-appraised button
        // applies and the order is marked evaluated.
        return buttonVisible(OrderButton.ALREADY_APPRIASE) && isEvaluate();
    }

    /**
     * Delegates to the parent unchanged, as commentBtVisible does too.
     */
    @Override
    public boolean isBaby() {
        return super.isBaby();
    }

    public boolean returnMoneryLayoutVisible() {
        // The refund section shows for any of three refund statuses: waiting, refunded or refused.
        // getOrderStatus must not return null here, because equals is called on it.
        return getOrderStatus().equals(OrderStatus.WAIT_REFUNDED.getOrderStatus()) || getOrderStatus().equals(OrderStatus.ALR_REFUNDED.getOrderStatus())
                || getOrderStatus().equals(OrderStatus.REFUSE_REFUNDED.getOrderStatus());
    }

    @Override
    public boolean commentBtVisible() {
        return super.commentBtVisible();
    }

    public String getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(String commentInfo) {
        this.commentInfo = commentInfo;
    }

    public String getDiscountPrice() {
        // Adds "¥" unless the text already contains it, so "5" becomes "¥5". discountPrice must be
        // set before this is called.
        return discountPrice.contains("¥") ? discountPrice : "¥" + discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDealPrice() {
        // Uses the same "¥" prefix rule as getDiscountPrice, and needs dealPrice to be set.
        return dealPrice.contains("¥") ? dealPrice : "¥" + dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReturnedCause() {
        return returnedCause;
    }

    public void setReturnedCause(String returnedCause) {
        this.returnedCause = returnedCause;
    }
}
