/*
 * Adds an address for user 1001 through UserAddrDetailActivity, passing the local checks on the
 * way. It then opens the same address by its id and renames the consignee. Finally it checks both
 * the result handed back and the record on the backend.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.stub.StubServer;
import com.app.shanjiang.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding an address (empty name or phone refused) with the region wheels, then editing it. */
@RunWith(RobolectricTestRunner.class)
public class UserAddrDetailActivityTest {

    private static void type(UserAddrDetailActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void addThenEdit() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        UserAddrDetailActivity add = Robolectric.buildActivity(UserAddrDetailActivity.class).setup().get();
        add.findViewById(R.id.btn_submit).performClick();
        // With every field empty, the name is the first field refused.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());

        type(add, R.id.editText1, "李四");
        // Clicking the region field opens a dialog with three wheels, and each wheel is moved to
        // item 1.
        add.findViewById(R.id.editText2).performClick();
        android.app.Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.province)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.city)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.area)).setCurrentItem(1);
        type(add, R.id.editText3, "长安街1号");
        type(add, R.id.editText5, "工作日、双休日与节假日均可送货");
        add.findViewById(R.id.btn_submit).performClick();
        // With the phone still empty, the phone check refuses the submit.
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.editText4, "13911112222");
        add.findViewById(R.id.btn_submit).performClick();
        TestHttp.waitFor(add::isFinishing);
        // The record is found by consignee, and this same object is read again at the end, after
        // the edit.
        JSONObject saved = s.find("addresses", "consignee", "李四");
        assertEquals("1", saved.getString("province"));
        assertEquals("1", saved.getString("default"));

        Intent edit = new Intent().putExtra("address_id", saved.getString("addressId"));
        UserAddrDetailActivity change = Robolectric.buildActivity(UserAddrDetailActivity.class, edit).setup().get();
        // The edit screen loads the address by id over HTTP, so the name field is polled until it
        // is filled.
        TestHttp.waitFor(() -> "李四".equals(((TextView) change.findViewById(R.id.editText1)).getText().toString()));
        type(change, R.id.editText1, "李小四");
        change.findViewById(R.id.btn_submit).performClick();
        TestHttp.waitFor(change::isFinishing);
        String[] summary = shadowOf(change).getResultIntent().getStringArrayExtra("addressInfo");
        // The second entry of the returned summary is the region text followed by the street.
        assertEquals(((TextView) change.findViewById(R.id.editText2)).getText() + "长安街1号", summary[1]);
        shadowOf(Looper.getMainLooper()).idle();
        // The record read earlier now shows the new name and still has the same street.
        assertEquals("李小四", saved.getString("consignee"));
        assertEquals("长安街1号", saved.getString("address"));
    }
}
