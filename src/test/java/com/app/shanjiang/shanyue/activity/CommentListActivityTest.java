package com.app.shanjiang.shanyue.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.TestHttp;
import com.app.shanjiang.databinding.ActivityCommentListBinding;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** All reviews of a user, newest first, a page at a time. */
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
        b.swipeRefreshLayout.beginLoadingMore();
        TestHttp.waitFor(() -> items.size() == 7);
        assertEquals("2017-05-28", items.get(6).getCommentDate());
        assertEquals(View.GONE, b.emptyView.getVisibility());
    }
}
