/*
 * Shows a vertical picker that rebuilds all its rows each time the current item or the visible
 * count changes. The current row is opaque and its neighbours are at 40 % alpha. Slots outside the
 * adapter range get empty Views, so the current row stays centred. The view takes all touches.
 * Vertical drags are converted into whole-item steps through setCurrentItem, which clamps the
 * index and notifies change listeners. Scroll listeners are told on finger down, and again on up
 * or cancel.
 */
package com.app.shanjiang.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows the current item in the middle with its neighbours above and below;
 * dragging turns it one item per item height.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    /**
     * The number of rows shown; visibleItems / 2 rows go on each side of the current one.
     */
    private int visibleItems = 5;
    /**
     * The touch position already turned into item steps; the leftover movement below one step is
     * carried to the next move.
     */
    private float lastY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps the current item into the new range. With an empty or null adapter, count - 1 is
        // -1 and the result is 0.
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            // Without items the call does nothing, and no listener is told.
            return;
        }
        // Out-of-range requests stop at the ends, e.g. 12 with 10 items becomes 9.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            // Iterates over a copy, so a listener may add listeners during the call without
            // breaking the loop.
            for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
                l.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        // Rows are always rebuilt from scratch, with a null convertView, so no old row is reused.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // For currentItem 0 and visibleItems 5 this covers -2 to 2. An even count such as 4 still
        // gives 5 rows, because 4 / 2 = 2 on each side.
        for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
            View item = adapter.getItem(i, null, this);
            if (item == null) {
                item = new View(getContext());
            }
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            // Height 0 with weight 1 gives every row an equal share of the wheel's height.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Child rows never get touch events; all input goes to onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // One item per row height, kept at least 1 so a view that is not yet laid out
                // cannot divide by zero.
                int step = Math.max(1, getHeight() / Math.max(1, visibleItems));
                // Moving the finger up gives a positive count and a higher index. With height 500
                // and 5 rows the step is 100, so a 250 px move gives 2 items.
                int items = (int) ((lastY - event.getY()) / step);
                if (items != 0) {
                    // Only the part used for whole steps is taken off, e.g. 200 of 250 px, so the
                    // remaining 50 px still counts toward the next step.
                    lastY -= items * step;
                    setCurrentItem(currentItem + items);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingFinished(this);
                }
                break;
        }
        return true;
    }
}
