/*
 * Order list screen: it reads the "orderType" and "orderUser" extras and hands them, with the
 * binding and the support fragment manager, to MyOrderViewModel, which builds the page content,
 * while the activity only supplies the title.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMyorderBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.MyOrderViewModel;

public class MyOrderActivity extends SwipeBackBaseActivity implements TitleBarListener {
    private ActivityMyorderBinding binding;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for a missing key, and such a null is passed on to the view
        // model unchanged.
        orderType = getIntent().getStringExtra("orderType");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myorder);
        String orderUser = getIntent().getStringExtra("orderUser");
        MyOrderViewModel viewModel = new MyOrderViewModel(binding,getSupportFragmentManager(),orderType,orderUser);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.executePendingBindings();

    }

    @Override
    public String getTitleName() {
        return getString(R.string.my_order);
    }

}
