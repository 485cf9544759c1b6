/*
 * Lists all reviews for one user, identified by the "babyId" extra. CommentListViewModel loads the
 * data. A pull to refresh calls loadData(true), and load-more defers to loadMoreData, whose result
 * goes back to the refresh layout. Tapping a reviewer's avatar opens that reviewer's profile
 * unless the review is anonymous.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCommentListBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.model.EvaluateBean;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.viewmodel.CommentListViewModel;

public class CommentListActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,TitleBarListener {

    private CommentListViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommentListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_list);
        String babyId = getIntent().getStringExtra("babyId");
        viewModel = new CommentListViewModel(this,binding,babyId);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.swipeRefreshLayout.setDelegate(this);
        binding.executePendingBindings();
    }

    @Override
    public String getTitleName() {
        return getString(R.string.all_comment);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        viewModel.loadData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return viewModel.loadMoreData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.head_pic:
                // The avatar view must carry its EvaluateBean as its tag, or the cast fails or the
                // bean is null.
                EvaluateBean evaluateBean = (EvaluateBean) v.getTag();
                // Anonymous reviews open nothing, so their authors cannot be reached from here.
                if (!evaluateBean.isAnonymous()) {
                    // Only the user id and nickname are filled into a new UserInfoBean before it
                    // is passed to YueUserDetailActivity.start.
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.setUid(evaluateBean.getUserId());
                    userInfoBean.setNickName(evaluateBean.getNickName());
                    YueUserDetailActivity.start(this, userInfoBean);
                }
                break;
        }
    }
}
