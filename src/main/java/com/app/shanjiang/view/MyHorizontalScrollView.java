/*
 * Lays out the items of a HomeGoodsAdapter side by side inside the scroll view's first child,
 * which must already be a LinearLayout, and reports taps through OnItemClickListener with the
 * tapped item's bean and position. setAdapter builds every item view at once with no view
 * recycling, so cost grows with the adapter's count.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.app.shanjiang.adapter.HomeGoodsAdapter;
import com.app.shanjiang.bean.HomeGoodsBean;

public class MyHorizontalScrollView extends HorizontalScrollView {
    /**
     * The LinearLayout at child index 0 that holds the item views; it is re-read in both onMeasure
     * and setAdapter.
     */
    private LinearLayout mContainer;
    private BaseAdapter mAdapter;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-reading child 0 on each measure pass keeps the field pointing at the current first
        // child.
        mContainer = (LinearLayout) getChildAt(0);
    }

    private OnItemClickListener mOnItemClickListener; // item点击的监听器

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 设置Adapter
     */
    public void setAdapter(HomeGoodsAdapter adapter) {
        mAdapter = adapter;
        // setAdapter may run before any measure pass, so it fetches child 0 itself rather than
        // relying on onMeasure having set the field.
        mContainer = (LinearLayout) getChildAt(0);
        // 移除容器内所有子元素
        mContainer.removeAllViews();
        // 向容器内添加视图
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // Passing null as convertView makes the adapter create a fresh view for every
                // position.
                View view = mAdapter.getView(i, null, mContainer);
                final int position = i;
                // The position and bean are captured when each view is built, so each click
                // reports its own item.
                final HomeGoodsBean bean = (HomeGoodsBean) mAdapter.getItem(position);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so it can be set before or after
                        // setAdapter; with none set, clicks do nothing.
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onItemClick(bean, position);
                    }

                });
                mContainer.addView(view);
            }
        }
    }

    /**
     * item的监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(HomeGoodsBean bean, int pos);

    }
}
