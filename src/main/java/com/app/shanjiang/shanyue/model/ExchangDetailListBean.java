/*
 * Serializable response holder for a list of exchange detail entries, each an ExchangDetailBean,
 * extending BaseBean.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 账户收益
 */
public class ExchangDetailListBean extends BaseBean implements Serializable {
    private List<ExchangDetailBean> details;

    public List<ExchangDetailBean> getDetails() {
        return details;
    }

    public void setDetails(List<ExchangDetailBean> details) {
        this.details = details;
    }
}
