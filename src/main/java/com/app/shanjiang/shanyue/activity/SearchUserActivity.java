/*
 * Search screen: SearchUserViewModel loads results and keeps the keyword history, and the activity
 * connects the search field, the history tag layout, the refresh layout and the clicks to it.
 * Pressing Enter with a keyword that is not blank stores it, hides the keyboard and loads fresh
 * results. Picking a history tag passes the selected positions to the view model. Loading more is
 * delegated to the view model, pull-to-refresh does nothing, and the view model's onDestroy runs
 * when the activity is destroyed.
 */
package com.app.shanjiang.shanyue.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityUserSearchBinding;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.SearchUserViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.SearchTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * 搜索保姆列表
 *
 */
public class SearchUserActivity extends SwipeBackBaseActivity implements View.OnKeyListener, BGARefreshLayout.BGARefreshLayoutDelegate, ViewOnClickListener, SearchTextView.ClearCallBack {

    private ActivityUserSearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_search);
        // The view model is kept only in the binding, so every later call goes through
        // binding.getViewModel().
        SearchUserViewModel viewModel = new SearchUserViewModel(binding);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        initListener();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        binding.setListener(this);
        binding.babysRefreshLayout.setDelegate(this);
        binding.searchCompleteTv.setOnKeyListener(this);
        binding.searchCompleteTv.setClearCallBack(this);
        binding.keywordFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set of selected tag positions goes to the view model, which resolves it to a
                // keyword.
                binding.getViewModel().findSelectedKeyword(selectPosSet);
                Util.hidekeyboard(SearchUserActivity.this, binding.searchCompleteTv);
            }
        });
    }

    /**
     * 清除搜索内容回调
     */
    @Override
    public void clearAllUi() {
        binding.getViewModel().searchEditClear();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking for ACTION_DOWN makes one Enter press act once, even though the key-up event
        // also arrives here.
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The text is trimmed, so input made only of spaces is treated as empty and starts no
            // search.
            String keyword = binding.searchCompleteTv.getText().toString().trim();
            if(!TextUtils.isEmpty(keyword)) {
                //store search words
                binding.getViewModel().createKeywordEntity(keyword);
                //hide keyboard
                Util.hidekeyboard(this, binding.searchCompleteTv);
                //refresh data
                binding.getViewModel().loadData(true);
            }
            // The Enter press is consumed even when the keyword is blank; other keys are reported
            // as unhandled.
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.search_cancel_tv) {
            Util.hidekeyboard(this, binding.searchCompleteTv);
            finish();
        }else if(v.getId() == R.id.clear_keyword_iv) {
            //delete all history search keywords
            binding.getViewModel().deleteALLKeywords();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's boolean is passed straight back to the refresh layout.
        return binding.getViewModel().loadMoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.getViewModel().onDestroy();
    }
}
