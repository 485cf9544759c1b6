/*
 * Holds where a customer-service chat goes: a shop id as text and a staff id and group id as
 * longs.
 */
package com.app.shanjiang.bean;

/**
 * Where a customer-service chat is routed.
 */
public class ConsultSourceBean {

    private String shopId;
    /**
     * Left unset, staffId and groupId both read as 0.
     */
    private long staffId;
    private long groupId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
