/*
 * Each system notice is bound to its row by the binding-collection adapter. The adapter also puts
 * one shared click listener into every row's binding under BR.listener, so the row layout can hand
 * taps, such as the delete button, to it. Setting the listener rebinds all rows, so rows that were
 * already drawn pick it up.
 */
package com.app.shanjiang.shanyue.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.app.shanjiang.BR;
import com.app.shanjiang.shanyue.listener.OnViewItemClickListener;
import com.app.shanjiang.shanyue.model.NoticeListBean;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 系统通知列表：每条通知的删除按钮交给点击监听
 */
public class SystemNoticeAdaper extends BindingRecyclerViewAdapter<NoticeListBean.SystemNoticeBean> {
    /**
     * Shared by every row. It stays null until setOnViewItemClickListener is called, so rows bound
     * before that receive a null listener.
     */
    private OnViewItemClickListener<NoticeListBean.SystemNoticeBean> listener;

    public SystemNoticeAdaper(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
    }

    public void setOnViewItemClickListener(OnViewItemClickListener<NoticeListBean.SystemNoticeBean> listener) {
        this.listener = listener;
        // Rebinds the visible rows; without this, rows bound earlier would keep the old or null
        // listener until they scroll out and back.
        notifyDataSetChanged();
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, NoticeListBean.SystemNoticeBean item) {
        // The listener variable is set before the superclass binds the item.
        binding.setVariable(BR.listener, listener);
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
    }
}
