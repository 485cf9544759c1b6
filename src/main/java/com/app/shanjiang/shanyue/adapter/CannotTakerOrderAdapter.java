/*
 * RecyclerView adapter on the binding-collection library for cancel-order causes. It inflates each
 * row with data binding, leaves all other binding to the library, and logs every item bind.
 */
package com.app.shanjiang.shanyue.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.shanjiang.shanyue.model.CancelOrderBean;
import com.orhanobut.logger.Logger;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class CannotTakerOrderAdapter extends BindingRecyclerViewAdapter<CancelOrderBean.CauseBean> {

    public CannotTakerOrderAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, CancelOrderBean.CauseBean item) {
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
        // Logs at error level on every bind, after super has set the item variable on the binding.
        Logger.e("回调onBindBinding");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Passes straight to the library and adds no behavior of its own.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        // View types stay the library's own, which are derived from the item layout.
        return super.getItemViewType(position);
    }

}
