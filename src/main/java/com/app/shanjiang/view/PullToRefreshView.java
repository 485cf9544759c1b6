/*
 * Adds a 50 dp text header as child 0 and hides it with a negative top padding. The view takes
 * over a touch once the finger moves down past the touch slop while refreshing is possible. It
 * then moves the content at half the finger's speed. Releasing at least one header height down
 * sets refreshing, shows the header and calls the listener. The next pull can start only after
 * onHeaderRefreshComplete clears refreshing and hides the header again.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器（竖直 LinearLayout）：内容在顶部（或 IsCanRefresh 允许）时下拉超过头部高度，
 * 松手即刷新，直到 onHeaderRefreshComplete。
 */
public class PullToRefreshView extends LinearLayout {
    private final TextView headerView;
    /**
     * 50 dp converted to pixels; it is both the hidden offset and the release threshold.
     */
    private final int headerHeight;
    private final int touchSlop;
    private float downY;
    private boolean pulling;
    private boolean refreshing;
    /**
     * When set, decides on its own whether a pull may start, replacing the default scroll check.
     */
    private IsCanRefresh isCanRefresh;
    private OnHeaderRefreshListener onHeaderRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Truncated, not rounded, e.g. density 2.75 gives 137 px.
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("下拉刷新");
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // Padding of minus the header height pulls the header above the visible area.
        setPadding(0, -headerHeight, 0, 0);
    }

    public void setIsCanRefresh(IsCanRefresh isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    private boolean canRefresh() {
        if (refreshing) return false;
        if (isCanRefresh != null) return isCanRefresh.isCanRefresh();
        // Child 1 is the first child after the header. With no content, or content that cannot
        // scroll up, a pull is allowed.
        return getChildCount() < 2 || !getChildAt(1).canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Each new gesture starts without pulling, so an earlier pull does not carry over.
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canRefresh()) {
            pulling = true;
        }
        // Returning true steals the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        // Half the finger distance, never negative, e.g. moving 240 px gives dy 120.
        int dy = (int) Math.max(0, (ev.getY() - downY) / 2);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            headerView.setText(dy >= headerHeight ? "松开刷新" : "下拉刷新");
            // The header offset stays within two header heights, e.g. with header 150 and dy 400
            // the padding is min(400, 300) - 150 = 150.
            setPadding(0, Math.min(dy, 2 * headerHeight) - headerHeight, 0, 0);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            // Uses the dy of the release event itself, so pulling back above the threshold before
            // lifting cancels the refresh.
            if (dy >= headerHeight) {
                refreshing = true;
                headerView.setText("正在刷新…");
                setPadding(0, 0, 0, 0);
                if (onHeaderRefreshListener != null) {
                    onHeaderRefreshListener.onHeaderRefresh(this);
                }
            } else {
                setPadding(0, -headerHeight, 0, 0);
            }
        }
        return true;
    }

    public void onHeaderRefreshComplete() {
        // Must be called after each refresh, because canRefresh blocks new pulls while refreshing
        // is true.
        refreshing = false;
        headerView.setText("下拉刷新");
        setPadding(0, -headerHeight, 0, 0);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }
}
