/*
 * Button for a dropdown menu whose text color marks a chosen filter and whose right arrow points
 * up while the menu is open.
 */
package com.app.shanjiang.shanyue.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.app.shanjiang.R;

/**
 * 下拉菜单按钮：选中时文字变色，箭头随菜单展开、收起
 */
public class DropdownButton extends Button {

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false, false);
    }

    /**
     * checked picks red over the main text color; open picks the up arrow, and any other compound
     * drawables are removed.
     */
    public void setChecked(boolean checked, boolean open) {
        setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.red : R.color.main_text_color));
        setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }
}
