/*
 * Paged list response that holds person entries and the number of the next page.
 */
package com.app.shanjiang.shanyue.model;

import com.app.shanjiang.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BabyListBean extends BaseBean implements Serializable {
    private List<BabyInfoBean> babys;
    private String nextPage;
    public List<BabyInfoBean> getBabys() {
        return babys;
    }

    public void setBabys(List<BabyInfoBean> babys) {
        this.babys = babys;
    }

    public int getNextPage() {
        // A null or empty nextPage maps to 0 and "3" gives 3; any non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        return nextPage == null || "".equals(nextPage) ? 0 : Integer.parseInt(nextPage);
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
