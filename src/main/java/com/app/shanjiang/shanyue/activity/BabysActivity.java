/*
 * Shows a pageable, pull-to-refresh list of skill providers with sort and filter controls.
 * BabysViewModel is built from the launching intent and holds the list data and filter state; this
 * activity only routes events to it. Clicks arrive through the binding's listener and are
 * dispatched by view id. Refresh and load-more callbacks from BGARefreshLayout call the matching
 * view-model methods. The title is read from the view model, so the view model has to be bound
 * before the title bar.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBabysBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.BabysViewModel;

public class BabysActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,TitleBarListener,ViewOnClickListener{

    private ActivityBabysBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_babys);
        // The view model must be set before initListener binds the title bar, because getTitleName
        // reads binding.getViewModel().
        binding.setViewModel(new BabysViewModel(binding, intent));
        binding.executePendingBindings();
        initListener();
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.babylistRefreshLayout.setDelegate(this);
    }

    @Override
    public String getTitleName() {
        return binding.getViewModel().getTitleName();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The base class sees every click first. Ids not matched below are ignored here.
        super.onClick(v);
        if (vId == R.id.chooseType) {
            binding.getViewModel().setDropDownVisibiliy();
        } else if (vId == R.id.sort_buzz_tv) {
            binding.getViewModel().setPopularoty();
        } else if (vId == R.id.sort_new_tv) {
            binding.getViewModel().setNewBaby();
        } else if (vId == R.id.sort_evaluate_tv) {
            binding.getViewModel().setEvaluateBaby();
        } else if (vId == R.id.sort_choose_btn) {
            binding.getViewModel().showDialog();
        }else if (vId == R.id.mask){
            binding.getViewModel().setDropDownVisibiliy();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        binding.getViewModel().refreshingBabysData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's boolean goes straight back to the refresh layout, which decides from it
        // whether a load-more is under way.
        return binding.getViewModel().loadMoreData();
    }
}
