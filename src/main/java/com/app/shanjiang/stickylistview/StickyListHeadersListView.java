/*
 * A plain ListView that stores two flags through setters, both true by default. The class adds no
 * drawing or header logic of its own. Group rows come entirely from the adapter's item views.
 */
package com.app.shanjiang.stickylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 分组列表；分组字母行由适配器给出
 */
public class StickyListHeadersListView extends ListView {
    private boolean areHeadersSticky = true;
    private boolean drawingListUnderStickyHeader = true;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        this.areHeadersSticky = areHeadersSticky;
    }

    public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
        this.drawingListUnderStickyHeader = drawingListUnderStickyHeader;
    }
}
