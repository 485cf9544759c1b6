/*
 * Logs in as 1001 and opens the review screen with an order model for 9002 whose userId is baby
 * 2002. Submitting text without stars shows the star hint and leaves the order unevaluated. After
 * four stars are set, submitting finishes the screen, appends a comment for baby 2002 with score
 * 4, and marks the order evaluated.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.TestLogin;
import com.app.shanjiang.shanyue.model.MyOrderBean;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** User 1001 reviews her completed order 9002 with baby 2002. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void reviewNeedsStarsAndIsStoredOnce() {
        StubServer s = StubServer.start();
        s.reset();
        TestLogin.as("13800000001", "123456", "1001");
        MyOrderBean.OrdersInfoModel order = new MyOrderBean.OrdersInfoModel();
        order.setOrderId("9002");
        // The model's userId carries the reviewed baby, which the stored review reports back as
        // babyId.
        order.setUserId("2002");
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("ordersInfoBean", order)).setup().get();
        ((EditText) activity.findViewById(R.id.appraise_content)).setText("技术很好，带我连赢了五把，下次还找她");
        activity.findViewById(R.id.commit_appriase).performClick();
        assertEquals(activity.getString(R.string.start_short_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(s.find("orders", "orderId", "9002").getBooleanValue("evaluate"));

        // The count before submitting is the index where the new review should land, so the seeded
        // comments do not affect the lookup.
        int comments = s.list("comments").size();
        ((RatingBar) activity.findViewById(R.id.recommend_ratingbar)).setRating(4);
        activity.findViewById(R.id.commit_appriase).performClick();
        TestHttp.waitFor(activity::isFinishing);
        JSONObject review = s.list("comments").getJSONObject(comments);
        assertEquals("2002", review.getString("babyId"));
        assertEquals(4, review.getIntValue("score"));
        assertTrue(s.find("orders", "orderId", "9002").getBooleanValue("evaluate"));
    }
}
