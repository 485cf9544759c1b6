/*
 * ListView-style adapter that renders each item through a data-binding layout chosen by
 * subclasses. Subclasses give the layout id, the variable id for the item and an optional variable
 * id for a click listener. getView inflates or reuses the binding and assigns both variables. The
 * list reference is held as given, so callers change it in place or through setListData and then
 * notify the adapter.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.shanjiang.shanyue.listener.OnViewItemClickListener;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected List<T> datas;
    protected Context context;
    private int listenerId;
    private OnViewItemClickListener<T> mOnViewItemClickListener;

    public CommonAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListenerId(int listenerId) {
        this.listenerId = listenerId;
    }

    public OnViewItemClickListener<T> getOnViewItemClickListener() {
        return mOnViewItemClickListener;
    }

    public void setOnViewItemClickListener(@Nullable OnViewItemClickListener<T> onViewItemClickListener) {
        this.mOnViewItemClickListener = onViewItemClickListener;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setListData(List<T> data) {
        this.datas = data;
    }

    @Override
    public int getCount() {
        // A null list reports 0 items, so the list view asks for no rows.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding mBinding;
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        } else {
            // A recycled row already carries its binding, so the binding is fetched from the view
            // instead of inflating the layout again.
            mBinding = DataBindingUtil.getBinding(convertView);
        }
        // The listener is bound only when a subclass returns a positive variable id and a listener
        // has been set; returning 0 opts out.
        if (getListenerVariable() > 0 && mOnViewItemClickListener != null) {
            mBinding.setVariable(getListenerVariable(), mOnViewItemClickListener);
        }
        mBinding.setVariable(getVariableId(), getItem(position));
        return mBinding.getRoot();
    }


    public abstract int getLayoutId();

    public abstract int getListenerVariable();

    public abstract int getVariableId();
}
