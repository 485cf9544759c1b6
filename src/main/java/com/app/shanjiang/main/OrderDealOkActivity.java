package com.app.shanjiang.main;

import android.os.Bundle;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * Shown after a shop order is paid: the paid order number (extra "pay_no").
 */
public class OrderDealOkActivity extends SwipeBackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold pay_no_tv and btn_back. A missing pay_no extra is formatted as the
        // text null.
        setContentView(R.layout.activity_order_deal_ok);
        ((TextView) findViewById(R.id.pay_no_tv)).setText(getString(R.string.pay_order_no, getIntent().getStringExtra("pay_no")));
        findViewById(R.id.btn_back).setOnClickListener(this);
    }
}
