/*
 * Holds the order centre summary: an evaluation count, order counts grouped in OrderInfoBean and
 * account amounts grouped in AccountBean. AccountBean's display getters for income, balance and
 * ongoing order price add a "¥" prefix, while getBalancePrice returns the balance as stored.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;

public class OrderCenterBean extends BaseBean {

    private int evaluationNumber;
    private OrderInfoBean orderInfo;
    private AccountBean account;

    public int getEvaluationNumber() {
        return evaluationNumber;
    }

    public void setEvaluationNumber(int evaluationNumber) {
        this.evaluationNumber = evaluationNumber;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * A static nested class that implements Serializable, so it can be created and passed without
     * an enclosing OrderCenterBean.
     */
    public static class AccountBean implements Serializable{
        private String totalIncome;
        private String balance;
        private String ongoingOrderPrice;
        private String exchangeMessage;

        public String getTotalIncome() {
            // Adds "¥" unless the text already contains it anywhere, so "12.50" becomes "¥12.50"
            // and "¥12.50" is unchanged. totalIncome must be set before this is called.
            return totalIncome.contains("¥") ? totalIncome : "¥" + totalIncome;
        }

        /**
         * Returns the balance with no "¥" added, unlike getBalance.
         */
        public String getBalancePrice() {
            return balance;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getOngoingOrderPrice() {
            // Uses the same "¥" rule as getTotalIncome, and needs ongoingOrderPrice to be set.
            return ongoingOrderPrice.contains("¥") ? ongoingOrderPrice : "¥" + ongoingOrderPrice;
        }

        public void setOngoingOrderPrice(String ongoingOrderPrice) {
            this.ongoingOrderPrice = ongoingOrderPrice;
        }

        public String getBalance() {
            // Uses the same "¥" rule, and needs balance to be set.
            return balance.contains("¥") ? balance : "¥" + balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getExchangeMessage() {
            return exchangeMessage;
        }

        public void setExchangeMessage(String exchangeMessage) {
            this.exchangeMessage = exchangeMessage;
        }
    }

    /**
     * Order counts by state. Unlike AccountBean, this class does not implement Serializable.
     */
    public static class OrderInfoBean {
        private int inOrderNumber;
        private int notReceivedNumber;
        private int refundOrderNumber;

        public int getInOrderNumber() {
            return inOrderNumber;
        }

        public void setInOrderNumber(int inOrderNumber) {
            this.inOrderNumber = inOrderNumber;
        }

        public int getNotReceivedNumber() {
            return notReceivedNumber;
        }

        public void setNotReceivedNumber(int notReceivedNumber) {
            this.notReceivedNumber = notReceivedNumber;
        }

        public int getRefundOrderNumber() {
            return refundOrderNumber;
        }

        public void setRefundOrderNumber(int refundOrderNumber) {
            this.refundOrderNumber = refundOrderNumber;
        }
    }
}
