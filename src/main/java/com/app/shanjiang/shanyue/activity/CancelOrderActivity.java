/*
 * Screen for cancelling an order. It reads the "orderId" extra and hands it to
 * CancelOrderViewModel, which is bound to the layout and does the work. The activity itself only
 * supplies the title.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCancelOrderBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.viewmodel.CancelOrderViewModel;

public class CancelOrderActivity extends SwipeBackBaseActivity implements TitleBarListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCancelOrderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_order);
        // A missing extra gives null, which is passed to the view model unchanged.
        String orderId = getIntent().getStringExtra("orderId");
        binding.setViewModel(new CancelOrderViewModel(binding,this,orderId));
        binding.setTitleBar(this);
        binding.executePendingBindings();
    }

    @Override
    public String getTitleName() {
        return getString(R.string.cancel_order_sanyue);
    }
}
