/*
 * Banner adapter for endless scrolling: with two or more banners it reports Integer.MAX_VALUE
 * items and wraps each position back onto the list, so the view can keep scrolling forward. Each
 * cell binds its banner and the inherited click listener into R.layout.engage_banner_item.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.EngagementBean;

import java.util.List;

public class EngageBannerAdapter extends CommonAdapter<EngagementBean.BannerBean>{
    protected LayoutInflater layoutInflater;

    public EngageBannerAdapter(Context context, List<EngagementBean.BannerBean> data) {
        super(context, data);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.engage_banner_item;
    }

    @Override
    public int getListenerVariable() {
        return 0;
    }

    @Override
    public int getVariableId() {
        return 4;
    }

    @Override
    public int getCount() {
        // With fewer than two banners the real size is reported, so a single banner doesn't
        // repeat.
        return datas.size()<2? datas.size() : Integer.MAX_VALUE;
    }

    public int getPosition(int position) {
        // Wraps any position onto the real list: with 3 banners, position 7 maps to 7 % 3 = 1.
        return position%datas.size();
    }

    @Override
    public EngagementBean.BannerBean getItem(int position) {
        return datas.get(getPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding mBinding;
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        } else {
            mBinding = DataBindingUtil.getBinding(convertView);
        }
        // Unlike the base getView, this assigns the listener variable without checking for a
        // positive id or a non-null listener.
        mBinding.setVariable(getListenerVariable(), getOnViewItemClickListener());
        mBinding.setVariable(getVariableId(), getItem(position));
        return mBinding.getRoot();
    }

}
