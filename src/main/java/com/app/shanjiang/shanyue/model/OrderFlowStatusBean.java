/*
 * Holds one step of an order's flow: a serializable pair of a status name and an integer activate
 * value, with plain getters and setters.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;

public class OrderFlowStatusBean implements Serializable{
    private int activate;
    private String statusName;

    public int getActivate() {
        return activate;
    }

    public void setActivate(int activate) {
        this.activate = activate;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
