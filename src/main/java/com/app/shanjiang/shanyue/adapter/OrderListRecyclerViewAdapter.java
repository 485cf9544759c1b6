/*
 * RecyclerView adapter for the order list, built on the binding-collection library. Each row
 * binding gets a click listener that wraps the row's order in a Bundle and forwards it, together
 * with the clicked view's id, to an OnViewModelNotifyListener. The owner must register that
 * listener with setOnViewModelNotify before any row is clicked, because clicks call it directly.
 */
package com.app.shanjiang.shanyue.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.ItemMyorderBinding;
import com.app.shanjiang.shanyue.listener.OnViewModelNotifyListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.MyOrderBean;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class OrderListRecyclerViewAdapter extends BindingRecyclerViewAdapter<MyOrderBean.OrdersInfoModel> {

    private OnViewModelNotifyListener onViewModelNotifyListener;
    public OrderListRecyclerViewAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, MyOrderBean.OrdersInfoModel item) {
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
        ItemMyorderBinding itemMyorderBinding =(ItemMyorderBinding)binding;
        // A new listener is made on each bind and captures that bind's item, so a recycled row
        // reports the order it currently shows.
        itemMyorderBinding.setListener(new ViewOnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The order is stored under the key "item"; receivers read it back with that key
                // and tell buttons apart by view id.
                bundle.putSerializable("item", item);
                onViewModelNotifyListener.onViewModelNotify(bundle, v.getId());
            }
        });

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public void setOnViewModelNotify(OnViewModelNotifyListener onViewModelNotifyListener) {
        this.onViewModelNotifyListener = onViewModelNotifyListener;
    }
}
