/*
 * Adds item click and long-click callbacks to a RecyclerView. One shared click listener and one
 * shared long-click listener go on each child row, and each click is mapped back to the row's
 * adapter position. addTo keeps at most one helper per RecyclerView in a weak map. The setters
 * cover rows already on screen, and the child-attach listener covers rows attached later.
 */
package com.app.shanjiang.shanyue.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * RecyclerView条目点击、长按
 */
public class RecyclerViewItemClickSupport {
    /**
     * Weak keys let a discarded RecyclerView drop out of the map. The value stays reachable while
     * its RecyclerView keeps the attach listener, which references the helper.
     */
    private static final Map<RecyclerView, WeakReference<RecyclerViewItemClickSupport>> SUPPORTS = new WeakHashMap<>();
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The listener sits on direct children, so getChildViewHolder resolves v. The
                // position may be RecyclerView.NO_POSITION while an adapter update is pending, and
                // it is passed on as is.
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                return mOnItemLongClickListener.onItemLongClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
            // Returning false leaves the long press unconsumed when no listener is set.
            return false;
        }
    };

    private RecyclerViewItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // A newly attached row gets a shared listener only once the matching callback has
                // been set.
                if (mOnItemClickListener != null) {
                    view.setOnClickListener(mOnClickListener);
                }
                if (mOnItemLongClickListener != null) {
                    view.setOnLongClickListener(mOnLongClickListener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * 同一个RecyclerView只添加一次
     */
    public static RecyclerViewItemClickSupport addTo(RecyclerView view) {
        // A cleared weak reference counts as a missing entry, and a new helper replaces it.
        WeakReference<RecyclerViewItemClickSupport> ref = SUPPORTS.get(view);
        RecyclerViewItemClickSupport support = ref != null ? ref.get() : null;
        if (support == null) {
            support = new RecyclerViewItemClickSupport(view);
            SUPPORTS.put(view, new WeakReference<>(support));
        }
        return support;
    }

    /**
     * Passing null still installs the shared listener on current rows, which then does nothing on
     * click.
     */
    public RecyclerViewItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Only rows attached now are covered here; rows attached later get the listener through
        // the attach callback.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            mRecyclerView.getChildAt(i).setOnClickListener(mOnClickListener);
        }
        return this;
    }

    public RecyclerViewItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            mRecyclerView.getChildAt(i).setOnLongClickListener(mOnLongClickListener);
        }
        return this;
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position at the moment of the click.
         */
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        /**
         * Return true to consume the long press.
         */
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }
}
