/*
 * A GridView that lays out all of its rows instead of scrolling them inside its parent.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 筛选条件网格：在列表中展开全部高度，不自己滚动
 */
public class CustomFilterGridVeiw extends GridView {

    public CustomFilterGridVeiw(Context context) {
        super(context);
    }

    public CustomFilterGridVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's 30-bit size field.
        // AT_MOST then lets the grid measure every row, while the parent still limits the final
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
