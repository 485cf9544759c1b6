/*
 * The browsing-history answer: BaseBean's result with the list of goods the user looked at.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.bean.BaseBean;

import java.util.List;

/**
 * The goods the user looked at.
 */
public class HistoryData extends BaseBean {

    private List<HistoryInfo> goods;

    public List<HistoryInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<HistoryInfo> goods) {
        this.goods = goods;
    }
}
