/*
 * Holds a layout resource id for a list header or footer; it is read-only here.
 */
package com.app.shanjiang.shanyue.model;

/**
 * 列表头部、底部布局
 */
public class HeaderFooterBean {
    private int layout;

    public int getLayout() {
        return layout;
    }
}
