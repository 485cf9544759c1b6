/*
 * Wraps a list of BargainBean alongside whatever fields BaseBean defines.
 */
package com.app.shanjiang.bean;

import java.util.List;

/**
 * The user's bargains.
 */
public class BargainListResponce extends BaseBean {

    /**
     * Null until set; getData returns the list itself rather than a copy.
     */
    private List<BargainBean> data;

    public List<BargainBean> getData() {
        return data;
    }

    public void setData(List<BargainBean> data) {
        this.data = data;
    }
}
