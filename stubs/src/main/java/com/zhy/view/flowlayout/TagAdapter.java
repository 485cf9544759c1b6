package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Stand-in for zhy's flowlayout (not served): the tags of a TagFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private Runnable onChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * Public in the library, which also returns 0 for null data.
     */
    int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void setOnDataChangedListener(Runnable listener) {
        onChanged = listener;
    }

    public void notifyDataChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
