/*
 * One page of system notices with an int next-page marker, a total count and the notice items.
 * Each SystemNoticeBean keeps read and delete flags. It decides whether it is an order notice by
 * comparing noticeType with a fixed code. SystemNoticeAdaper binds these items and hands each row
 * the shared click listener.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.util.List;

/**
 * 系统通知列表
 */
public class NoticeListBean extends BaseBean {
    /**
     * An int here, while MyOrderBean keeps its next-page marker as a string.
     */
    private int nextPage;
    /**
     * The server's total count, which can be larger than the size of noticeList on this page.
     */
    private int totals;
    private List<SystemNoticeBean> noticeList;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public List<SystemNoticeBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<SystemNoticeBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * A single notice. It is not Serializable, so it cannot be put into a Bundle as a Serializable
     * extra.
     */
    public static class SystemNoticeBean {
        /**
         * 订单类通知
         */
        private static final String NOTICE_TYPE_ORDER = "1";
        private String noticeId;
        private String noticeType;
        private String content;
        private String createTime;
        private String orderId;
        /**
         * Only stored; nothing in this class changes it when the notice is opened.
         */
        private boolean read;
        /**
         * Plain state for the row; this class runs no deletion itself.
         */
        private boolean delete;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        /**
         * 订单类通知显示箭头
         */
        public boolean showOrderArrow() {
            // An exact string match against the order code with the constant first, so a null type
            // returns false. A padded value such as " 1" or "01" also returns false and shows no
            // arrow.
            return NOTICE_TYPE_ORDER.equals(noticeType);
        }
    }
}
