/*
 * An order as the chat strip needs it: ids, raw source and status strings, skill, duration,
 * service time and a list of progress steps. It is Serializable, so it can travel inside
 * MessageOrderBean between screens. Only orderId, sourceType and orderStatus have getters.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the chat strip shows it: its skill, time, source, status and progress steps.
 */
public class OrderFlowBean implements Serializable {

    private String orderId;
    /**
     * A raw source code string, not converted to an enum here.
     */
    private String sourceType;
    /**
     * A single current status code, separate from the step list in status.
     */
    private String orderStatus;
    private String skillName;
    private String skillType;
    private String duration;
    private String serviceTime;
    /**
     * Despite the name, this holds the progress steps as OrderFlowStatusBean entries, not the
     * current status; see orderStatus for that.
     */
    private List<OrderFlowStatusBean> status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public void setSkillType(String skillType) {
        this.skillType = skillType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStatus(List<OrderFlowStatusBean> status) {
        this.status = status;
    }
}
