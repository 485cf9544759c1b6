/*
 * Generic callback that reports a clicked view together with its data item of type T.
 */
package com.app.shanjiang.shanyue.listener;

import android.view.View;

/**
 * description: 针对View的点击接口
 */
public interface OnViewItemClickListener<T> {
    void onItemViewClick(View view, T bean);
}
