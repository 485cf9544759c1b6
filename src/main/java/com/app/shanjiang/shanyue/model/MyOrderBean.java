/*
 * One page of the user's orders plus a next-page marker. Each OrdersInfoModel holds flat order and
 * counterpart fields as strings and works out its own view state. The raw sourceType and
 * orderStatus strings are converted through OrderSourceType.genderOfValue and
 * OrderStatus.genderOfValue. OrderActionButtonManager's singleton then decides, per button,
 * whether it shows. The evaluate flag splits the review slot between the appraise button and the
 * already-appraised label.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.shanyue.order.OrderActionButtonManager;
import com.app.shanjiang.shanyue.order.OrderButton;
import com.app.shanjiang.shanyue.order.OrderSourceType;
import com.app.shanjiang.shanyue.order.OrderStatus;
import com.app.shanjiang.ui.UserDialogFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表
 */
public class MyOrderBean extends BaseBean {
    /**
     * Kept as the string the server returns; this class does not parse it.
     */
    private String nextPage;
    /**
     * One entry per order on this page, in server order.
     */
    private List<OrdersInfoModel> orders;

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public List<OrdersInfoModel> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersInfoModel> orders) {
        this.orders = orders;
    }

    /**
     * 订单信息
     */
    public static class OrdersInfoModel implements Serializable {
        private String orderId;
        private String orderName;
        private String orderPrice;
        private String orderStatus;
        private String orderStatusName;
        private String sourceType;
        private String createDate;
        private String serviceTime;
        private String duration;
        private String skill;
        private String note;
        /**
         * The only numeric id among the order fields; it defaults to 0 when absent.
         */
        private int payId;
        private String payName;
        private String userId;
        private String accid;
        private String nickName;
        private String photo;
        private String age;
        private String gender;
        private String level;
        /**
         * True once the order has been reviewed. commentBtVisible and alrCommentBtVisible read it.
         */
        private boolean evaluate;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public boolean isEvaluate() {
            return evaluate;
        }

        public void setEvaluate(boolean evaluate) {
            this.evaluate = evaluate;
        }

        /**
         * Null-safe because the constant is on the left; a null or unrecognised gender returns
         * false.
         */
        public boolean isMale() {
            return UserDialogFragment.Sex.MAN.getId().equals(gender);
        }

        /**
         * 宝贝端订单
         */
        public boolean isBaby() {
            // BABY is compared as the receiver, so a null result from genderOfValue yields false
            // instead of throwing.
            return OrderSourceType.BABY.equals(OrderSourceType.genderOfValue(sourceType));
        }

        /**
         * Converts both raw strings on every call, then asks the shared manager whether this
         * button applies to that source and status pair. It is called once per button when the row
         * binds.
         */
        public boolean buttonVisible(OrderButton orderButton) {
            return OrderActionButtonManager.getInstance().buttonVisible(OrderSourceType.genderOfValue(sourceType),
                    orderButton, OrderStatus.genderOfValue(orderStatus));
        }

        /**
         * 未评价时显示评价按钮
         */
        public boolean commentBtVisible() {
            // Both checks must hold. For example, when APPRAISE applies to the status and evaluate
            // is false, the button shows. Once evaluate becomes true it hides, and
            // alrCommentBtVisible takes over if ALREADY_APPRIASE applies.
            return buttonVisible(OrderButton.APPRAISE) && !isEvaluate();
        }

        /**
         * 已评价时显示已评价
         */
        public boolean alrCommentBtVisible() {
            // The counterpart of commentBtVisible: it shows only after a review exists and the
            // manager allows ALREADY_APPRIASE for this source and status.
            return buttonVisible(OrderButton.ALREADY_APPRIASE) && isEvaluate();
        }

        public String getFormatOrderPrice() {
            // Adds the yuan sign only when it is missing anywhere in the text. For example, "100"
            // becomes "¥100", "¥100" stays as it is, and null stays null.
            return orderPrice == null || orderPrice.contains("¥") ? orderPrice : "¥" + orderPrice;
        }
    }
}
