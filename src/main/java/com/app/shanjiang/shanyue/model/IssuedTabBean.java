/*
 * Response that says whether the entry is open, with a tip text. It adds these fields to BaseBean
 * and is Serializable.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;

/**
 * 约玩入口是否开放
 */
public class IssuedTabBean extends BaseBean implements Serializable {
    /**
     * Defaults to false, so the entry counts as closed until a value is set.
     */
    private boolean enable;
    private String tip;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

}
