/*
 * Exchange detail list with pull-to-refresh. The activity creates ExchangeDetailViewModel from the
 * binding and makes itself both the title bar listener and the BGARefreshLayout delegate. Each
 * pull-down becomes a reload through the view model. Loading more on scroll is never started,
 * since the delegate declines it.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityExchangeDetailBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.ExchangeDetailViewModel;

public class ExchangeDetailActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        TitleBarListener, ViewOnClickListener {

    private ActivityExchangeDetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_detail);
        binding.setViewModel(new ExchangeDetailViewModel(binding));
        binding.executePendingBindings();
        initListener();
    }

    /**
     * No extras are put; onCreate reads nothing from the Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ExchangeDetailActivity.class);
        context.startActivity(intent);
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.exchangeRefreshLayout.setDelegate(this);
    }

    @Override
    public String getTitleName() {
        return getString(R.string.exchange_detail);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The view model is fetched from the binding, where onCreate stored it, and true is passed
        // on every pull-down refresh.
        ExchangeDetailViewModel viewModel = binding.getViewModel();
        viewModel.loadExcDetailData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load-more is started, so scrolling to
        // the end triggers nothing.
        return false;
    }
}
