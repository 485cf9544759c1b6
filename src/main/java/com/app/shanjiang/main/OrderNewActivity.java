/*
 * Confirms an order. It lists the cart or bargain goods from MainApp as text rows, and lets the
 * user pick a delivery address in UserAddrsActivity, whose result fills the address text.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：要买的商品（购物车或砍价商品）和收货地址
 */
public class OrderNewActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_ADDRESS = 100;
    private TextView addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_new);
        addressText = (TextView) findViewById(R.id.order_address);
        addressText.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        List<String> rows = new ArrayList<String>();
        // The bargain extra, false when absent, selects which goods list MainApp returns.
        boolean bargain = getIntent().getBooleanExtra("bargain", false);
        for (OrderItem item : MainApp.getAppInstance().getOrderGoodsList(bargain)) {
            // Each row is the order_goods_row format filled with the item's description and
            // quantity.
            rows.add(getString(R.string.order_goods_row, item.gsDesc, item.num));
        }
        ((ListView) findViewById(R.id.order_goods_list)).setAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else {
            // Only the back button and the address text are registered here, so any other click
            // came from the address text.
            Intent intent = new Intent(this, UserAddrsActivity.class);
            intent.putExtra("isOrder", true);
            startActivityForResult(intent, REQUEST_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            String[] info = data.getStringArrayExtra("addressInfo");
            if (info != null) {
                // Needs at least three entries; for example {"A", "B", "C"} shows "A C" on the
                // first line and "B" on the second.
                addressText.setText(info[0] + " " + info[2] + "\n" + info[1]);
            }
        }
    }
}
