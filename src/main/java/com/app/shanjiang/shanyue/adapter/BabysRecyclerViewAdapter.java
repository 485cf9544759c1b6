/*
 * Binds baby cards in a RecyclerView through the binding-collection library. It adds padding that
 * depends on position, sets a photo height derived from the screen width, and pushes one shared
 * engage value into every row binding. The constructor computes the sizes once, and setEngageValue
 * affects only rows bound after it is called.
 */
package com.app.shanjiang.shanyue.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.EngageBabyItemBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class BabysRecyclerViewAdapter extends BindingRecyclerViewAdapter<BabyInfoBean>{
    private int padding;
    private int babyPhoneHeight;
    private String engageValue;
    public BabysRecyclerViewAdapter(@NonNull ItemViewArg itemViewArg) {
        super(itemViewArg);
        padding = Util.dip2px(null, 5);
        int lrPadding = Util.dip2px(null, 15);
        // Photo height is half the screen width minus 15dp: on a 1080px-wide screen where 15dp
        // converts to 45px, the height is 540 - 45 = 495px.
        babyPhoneHeight = MainApp.getAppInstance().getScreenWidth()/2-lrPadding;
    }
    public void setEngageValue(String engageValue){
        this.engageValue = engageValue;
    }
    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, BabyInfoBean item) {
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
        EngageBabyItemBinding engageBabyItemBinding = (EngageBabyItemBinding)binding;
        View root = engageBabyItemBinding.getRoot();
        // Even positions get no right padding, odd positions get padding on both sides, and only
        // positions 0 and 1 get top padding. Position 0 gets (5dp, 5dp, 0, 5dp) and position 3
        // gets (5dp, 0, 5dp, 5dp).
        if(position%2==0) {
            if(position == 0) {
                root.setPadding(padding, padding, 0, padding);
            } else {
                root.setPadding(padding, 0, 0, padding);
            }
        } else {
            if(position == 1) {
                root.setPadding(padding, padding, padding, padding);
            } else {
                root.setPadding(padding, 0, padding, padding);
            }
        }
        engageBabyItemBinding.babyPhotoLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        engageBabyItemBinding.babyPhotoLayout.getLayoutParams().height = babyPhoneHeight;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ((EngageBabyItemBinding)DataBindingUtil.getBinding(holder.itemView)).setEngageValue(engageValue);
        super.onBindViewHolder(holder, position, payloads);
    }
}
