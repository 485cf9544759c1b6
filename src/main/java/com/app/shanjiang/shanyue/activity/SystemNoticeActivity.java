/*
 * Lists system notices through SystemNoticeViewModel, with pull-to-refresh and paging handled by
 * the view model. A click on an item deletes that notice, and the title bar action deletes all
 * notices. Leaving by the back key or the back text goes through finishActivity, which posts an
 * Event with code 65540 when the view model's isRead returns true, then finishes. start() launches
 * the screen from any Context.
 */
package com.app.shanjiang.shanyue.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivitySystemNoticeBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.adapter.SystemNoticeAdaper;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventPublish;
import com.app.shanjiang.shanyue.listener.OnViewItemClickListener;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.model.NoticeListBean;
import com.app.shanjiang.shanyue.viewmodel.SystemNoticeViewModel;
import com.app.shanjiang.view.NoAlphaItemAnimator;

public class SystemNoticeActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, OnViewItemClickListener<NoticeListBean.SystemNoticeBean>, TitleBarListener {

    private ActivitySystemNoticeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_notice);
        SystemNoticeViewModel viewModel = new SystemNoticeViewModel(binding);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        initListener();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SystemNoticeActivity.class);
        context.startActivity(intent);
    }

    private void initListener() {
        binding.setTitleBar(this);

        binding.noticeRefreshLayout.setDelegate(this);
        ((SystemNoticeAdaper)binding.noticeRecyler.getAdapter()).setOnViewItemClickListener(this);
        binding.noticeRecyler.setHasFixedSize(true);
        // NoAlphaItemAnimator replaces the default item animator for this list.
        binding.noticeRecyler.setItemAnimator(new NoAlphaItemAnimator());

    }

    @Override
    public void onBackPressed() {
        // Back presses take the same path as the back text, so the event is posted either way.
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_back :
                finishActivity();
                break;
            case R.id.btn_action :
                binding.getViewModel().deleteNotices();
                // The whole list is redrawn after deleting all notices.
                binding.noticeRecyler.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void finishActivity() {
        // The event is posted only when isRead returns true, and the screen finishes in both
        // cases.
        if(binding.getViewModel().isRead()) {
            EventPublish.sendEvent(new Event<>(65540));
        }
        finish();
    }

    @Override
    public String getTitleName() {
        return getString(R.string.system_notice);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads notices through the view model.
        binding.getViewModel().loadNoticeData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's boolean is passed straight back to the refresh layout.
        return binding.getViewModel().nextPage();
    }

    @Override
    public void onItemViewClick(View view, NoticeListBean.SystemNoticeBean data) {
        // A null item is ignored, so no delete is attempted for it.
        if(data != null) {
            binding.getViewModel().deleteNoticeItem(data);
        }
    }
}
