/*
 * Opens the review list for baby 2001 and follows the view model's items through the data binding.
 * It checks that the newest date comes first. For the first three laid-out rows, it compares name
 * and text with the items and clicks each avatar: anonymous reviewers start nothing, and others
 * open a page carrying their UserInfoBean. Loading more adds 2 items and keeps the empty view
 * hidden.
 */
package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.databinding.ActivityCommentListBinding;
import com.app.shanjiang.databinding.ItemCommentListBinding;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** All reviews of a user, newest first, a page at a time; a reviewer's avatar opens their page unless anonymous. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Test
    public void pagesTheReviews() {
        StubServer.start().reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        intent.putExtra("babyId", "2001");
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        ActivityCommentListBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.comment_list_recyler));
        List<EvaluateBean> items = b.getViewModel().getItems();
        TestHttp.waitFor(() -> items.size() == 5);
        assertEquals("2017-06-20", items.get(0).getCommentDate());
        RecyclerView list = b.commentListRecyler;
        // Rows appear after the items, so the test waits for more than two children before reading
        // three.
        TestHttp.waitFor(() -> list.getChildCount() > 2);
        for (int i = 0; i < 3; i++) {
            ItemCommentListBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            assertEquals(items.get(i).getNickName(), row.name.getText().toString());
            assertEquals(items.get(i).getCommentInfo(), row.commentContent.getText().toString());
            row.headPic.performClick();
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // its own click; null means nothing was started.
            Intent reviewer = shadowOf(activity).getNextStartedActivity();
            if (items.get(i).isAnonymous()) {
                assertNull(reviewer);
            } else {
                assertEquals(items.get(i).getUserId(), ((UserInfoBean) reviewer.getSerializableExtra("babyInfoBean")).getUid());
            }
        }
        b.swipeRefreshLayout.beginLoadingMore();
        TestHttp.waitFor(() -> items.size() == 7);
        // The last item on the second page is older than the first page's newest, in line with
        // newest-first order.
        assertEquals("2017-05-28", items.get(6).getCommentDate());
        assertEquals(View.GONE, b.emptyView.getVisibility());
    }
}
