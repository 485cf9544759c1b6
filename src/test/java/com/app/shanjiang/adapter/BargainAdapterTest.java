/*
 * Binds one completed bargain into a BargainAdapter row, then checks the texts the view holder
 * shows, the pay countdown split over three fields, and that sharing is hidden.
 */
package com.app.shanjiang.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.app.shanjiang.bean.BargainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** A bargain row: status, price, progress and the pay countdown of a completed bargain. */
@RunWith(RobolectricTestRunner.class)
public class BargainAdapterTest {

    @Test
    public void completedRowShowsPayCountdownWithoutShare() {
        BargainBean bean = new BargainBean();
        bean.setStatus(BargainAdapter.BARGAIN_STATUS_DAY);
        bean.setGoodsName("T恤");
        bean.setPrice("9.9");
        bean.setBargainInfo("已砍(5/5)");
        // 3725 seconds is 1 h (3600) plus 125 s, which is 2 min 5 s, so the three countdown fields
        // read 01, 02 and 05.
        bean.setBargainPayTime(3725);
        BargainAdapter adapter = new BargainAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(bean)));
        BargainAdapter.BargainViewHolder h = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(h, 0);
        assertEquals("砍价完成", h.bargainStatusTv.getText().toString());
        assertEquals("¥9.9", h.priceTv.getText().toString());
        assertEquals("已砍(5/5)", h.bargainInfoTv.getText().toString());
        assertEquals("01:02:05", h.hhTv.getText() + ":" + h.mmTv.getText() + ":" + h.ssTv.getText());
        // A completed bargain hides the share action.
        assertEquals(View.GONE, h.bargainShareTv.getVisibility());
    }
}
