/*
 * Drives SpecialGoodsActivity under Robolectric against the stub server, opened with a fromType
 * and a gsId extra. The goods arrive asynchronously, so each test polls the list's adapter before
 * asserting on it. One test checks a row's name and the page title; the other checks that the list
 * fills again after the activity is recreated.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A special's page lists the special's goods from the server and takes its title. */
@RunWith(RobolectricTestRunner.class)
public class SpecialGoodsActivityTest {

    @Test
    public void showsSpecialGoods() {
        // The server is started and reset before the activity is built, because setup already
        // sends the page's request.
        StubServer.start().reset();
        SpecialGoodsActivity activity = Robolectric.buildActivity(SpecialGoodsActivity.class, new Intent()
                .putExtra("fromType", "专题").putExtra("SpecialGoodsActivity_gsId", "31")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.goods_list);
        TestHttp.waitFor(() -> list.getAdapter().getCount() == 3);
        // Position 1 is the second row; passing a null convertView makes the adapter inflate a
        // fresh row to read.
        assertEquals("纯棉T恤", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.goods_name)).getText());
        assertEquals("夏日清凉专场", ((TextView) activity.findViewById(R.id.btn_title)).getText());
    }

    @Test
    public void recreatedPageListsGoods() {
        StubServer.start().reset();
        SpecialGoodsActivity activity = Robolectric.buildActivity(SpecialGoodsActivity.class, new Intent()
                .putExtra("fromType", "专题").putExtra("SpecialGoodsActivity_gsId", "31")).setup().recreate().get();
        ListView list = (ListView) activity.findViewById(R.id.goods_list);
        // Right after recreate the new list may have no adapter yet, so null is checked before the
        // count.
        TestHttp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
    }
}
