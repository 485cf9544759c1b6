/*
 * Exchange screen whose form logic lives in ExchangeViewModel, built from the binding and the
 * launching Intent. The exchange button submits through the view model, and the text action opens
 * the exchange history through ExchangeDetailActivity.start. Taps on the background layout or on
 * back hide the soft keyboard.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityExchangeBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.ExchangeViewModel;
import com.app.shanjiang.tool.Util;

public class ExchangeActivity extends SwipeBackBaseActivity implements TitleBarListener,ViewOnClickListener {

    private ActivityExchangeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange);
        binding.setViewModel(new ExchangeViewModel(binding,getIntent()));
        binding.executePendingBindings();
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.getViewModel();
        // The title bar action button gets this activity as its click listener directly, in
        // addition to the listener set on the binding.
        binding.titleBarLayout.btnAction.setOnClickListener(this);
    }
    @Override
    public String getTitleName() {
        return getResources().getString(R.string.exchange);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                // 返回时同时收起键盘
            case R.id.exchange_layout:
                // exchangeLayout is passed as the view whose window holds the keyboard to hide.
                Util.hidekeyboard(ExchangeActivity.this,binding.exchangeLayout);
                break;
            case R.id.exchange_btn:
                binding.getViewModel().submitExchange();
                break;
            case R.id.text_action:
                // The root view's context is used to launch, so the history screen opens from this
                // activity.
                ExchangeDetailActivity.start(binding.getRoot().getContext());
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden again on destroy, so it does not stay up when the screen closes
        // by routes other than back.
        Util.hidekeyboard(ExchangeActivity.this,binding.exchangeLayout);
    }
}
