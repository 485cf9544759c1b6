/*
 * Holds a serializable template group: an integer type in tType and a list of SYTemplateItemBean
 * entries, read and written through getTType and setTType.
 */
package com.app.shanjiang.shanyue.model;

import java.io.Serializable;
import java.util.List;

public class SYTemplatesBean implements Serializable {

    private int tType;
    private List<SYTemplateItemBean> item;

    public int getTType() {
        return tType;
    }

    public void setTType(int tType) {
        this.tType = tType;
    }

    public List<SYTemplateItemBean> getItem() {
        return item;
    }

    public void setItem(List<SYTemplateItemBean> item) {
        this.item = item;
    }
}
