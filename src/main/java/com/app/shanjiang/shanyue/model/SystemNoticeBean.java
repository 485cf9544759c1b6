/*
 * Adds a single total count of system notices to BaseBean.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

public class SystemNoticeBean extends BaseBean {
    private int totals;

    public int getTotals() {
        return totals;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }
}
