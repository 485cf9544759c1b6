/*
 * A full-area overlay with a centred spinner, shown and hidden by the two methods.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中遮罩，盖在页面内容上
 */
public class CustomClipLoading extends FrameLayout {

    public CustomClipLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Consuming clicks keeps taps on the overlay from reaching the content below while it is
        // visible.
        setClickable(true);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void beginLoading() {
        setVisibility(VISIBLE);
    }

    public void loadingCompleted() {
        // GONE rather than INVISIBLE, so the overlay stops taking both touches and layout space.
        setVisibility(GONE);
    }
}
