/*
 * Shows every skill of one type in a five-column grid. The constructor sets up the grid and
 * pull-to-refresh and then requests the list for skillType from the server. On success the handler
 * stops the refresh animation and sizes the list to fit all rows. It then replaces the grid items
 * and puts the server's title in both the header and the title bar. A tap on a cell sends that
 * skill back through onViewModelNotify.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityAllOnlineskillBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.AllOnlineSkillBean;
import com.app.shanjiang.shanyue.model.SkillTypeBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

import org.apache.http.Header;

public class AllOnlineSkillViewModel extends BaseRecyclerViewModel {
    private ActivityAllOnlineskillBinding binding;

    private String skillType;
    private Activity activity;
    /**
     * Columns per grid row; the same count is hard-coded as 5.0 in the row calculation.
     */
    public static final int showNum = 5;

    public AllOnlineSkillViewModel(Activity activity, ActivityAllOnlineskillBinding binding, String skillType) {
        super(R.layout.item_temp_skill);
        this.binding = binding;
        this.activity = activity;
        this.skillType = skillType;
        // The layout manager and refresh header are set before the request, so the grid is ready
        // when results arrive.
        setRefreshLayout();
        loadData();
    }


    private void setRefreshLayout() {
        super.setLayoutManager(LayoutManagers.grid(showNum, LinearLayout.VERTICAL, false));
        binding.allOnlineskillRecyler.setHasFixedSize(true);
        binding.allOnlineskillRecyler.setItemAnimator(new NoAlphaItemAnimator());
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(activity, true);
        binding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.swipeRefreshLayout.setEnabled(true);
    }


    /**
     * Builds the skill list query for skillType; each call replaces the current items rather than
     * appending.
     */
    public void loadData() {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(JsonRequest.YUE_HOST).append("m=yueHui&a=skillList");
        urlBuffer.append("&type=").append(skillType);

        JsonRequest.get(MainApp.getAppInstance(), urlBuffer.toString(), new FastJsonHttpResponseHandler<AllOnlineSkillBean>(MainApp.getAppInstance(), AllOnlineSkillBean.class, binding.loading) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, AllOnlineSkillBean allOnlineSkillBean) {
                updateSkillList(statusCode, headers, allOnlineSkillBean);
            }

            private void updateSkillList(int statusCode, Header[] headers, AllOnlineSkillBean allOnlineSkillBean) {
                // Ends the pull-to-refresh animation before the list is rebuilt.
                binding.swipeRefreshLayout.endRefreshing();
                ArrayList<SkillTypeBean> skillTypeBeans = allOnlineSkillBean.getSkillList();

                //数量除以5向上取整
                int rows = (int) Math.ceil(skillTypeBeans.size() / 5.0);
                int recyclerPadding = binding.allOnlineskillRecyler.getPaddingTop() + binding.allOnlineskillRecyler.getPaddingBottom();
                //item 高度80
                int recyclerViewH = recyclerPadding + Util.dip2px(activity, rows * 80);
                LinearLayout.LayoutParams recyclerViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recyclerViewH);
                binding.allOnlineskillRecyler.setLayoutParams(recyclerViewLp);


                // Clearing first keeps a refresh from leaving old skills in the grid.
                items.clear();
                items.addAll(skillTypeBeans);

                binding.headTitle.setText(allOnlineSkillBean.getSkillTitle());

                binding.headBar.titleTv.setText(allOnlineSkillBean.getSkillTitle());

            }
        });
    }


    @Override
    public void onItemClick(View view, int position, View view1, Object item) {
        // The tapped cell's SkillTypeBean goes out under "item_info" with code 0.
        Bundle data = new Bundle();
        data.putSerializable("item_info", (SkillTypeBean) item);
        onViewModelNotify(data, 0);
    }
}
