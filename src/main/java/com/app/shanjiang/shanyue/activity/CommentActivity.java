/*
 * Review screen for an order. It receives a MyOrderBean.OrdersInfoModel under "ordersInfoBean" and
 * gives it to AppraiseViewModel, which shows and submits the review. Clicks come through the
 * binding's listener. The message button opens a one-to-one chat with the order's accid. The
 * commit button asks the view model to submit.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCommentBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.MyOrderBean;
import com.app.shanjiang.shanyue.nim.session.SessionHelper;
import com.app.shanjiang.shanyue.viewmodel.AppraiseViewModel;

public class CommentActivity extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener{

    private MyOrderBean.OrdersInfoModel ordersInfoModel;
    private AppraiseViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCommentBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_comment);
        // Kept in a field because onClick needs its accid later.
        ordersInfoModel = (MyOrderBean.OrdersInfoModel) getIntent().getSerializableExtra("ordersInfoBean");
        viewModel = new AppraiseViewModel(this,binding,ordersInfoModel);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.send_message:
                // A null model here throws, so the extra is required.
                SessionHelper.startP2PSession(this,ordersInfoModel.getAccid());
                break;
            case R.id.commit_appriase:
                viewModel.submitComment();
                break;
        }
    }

    @Override
    public String getTitleName() {
        return getString(R.string.appriase_centre);
    }
}
