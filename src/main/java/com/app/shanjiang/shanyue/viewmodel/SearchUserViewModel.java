/*
 * Backs a user-search screen: it shows up to LIMIT_NUM saved keywords from the local keyword DAO
 * as tappable tags, and a chosen tag's text goes into the search field and starts a paged user
 * search. loadData builds the request from the field text, the last known location and the
 * nextPage counter. UserSearchResponseHandler appends each page to the items list and switches
 * between the result list, the no-data view and the history view. A new search resets nextPage and
 * items, while loadMoreData continues from the page the server last returned. onDestroy comes
 * last, since it clears the binding that most other methods use.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdYueKeyword;
import com.app.shanjiang.databinding.ActivityUserSearchBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.loopj.android.http.RequestParams;
import com.app.shanjiang.shanyue.activity.YueUserDetailActivity;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.model.UserListBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJMoreViewHolder;
import com.app.shanjiang.util.LocationHelper;
import com.orhanobut.logger.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

/**
 * 搜索用户列表
 */

public class SearchUserViewModel extends BaseRecyclerViewModel<UserInfoBean> {
    /**
     * Set to null in onDestroy; any method that runs after that would dereference null, so the
     * response callbacks check for it.
     */
    private ActivityUserSearchBinding binding;
    private Context mContext;
    /**
     * Sent as nowpage; set to 1 for a new search and replaced by the server's value after each
     * non-empty reply, and a value of 0 or less stops loadMoreData.
     */
    private int nextPage = 1;

    /**
     * Maximum number of saved keywords fetched for the history tags.
     */
    public static final int LIMIT_NUM = 5;

    /**
     * The binding is assigned before the keyword tags and refresh layout are set up, because both
     * read it.
     */
    public SearchUserViewModel(ActivityUserSearchBinding binding) {
        super(R.layout.item_user);
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        initKeywordDatas();
        setRefreshLayout(binding);
    }

    private void setRefreshLayout(ActivityUserSearchBinding binding) {
        // Pull-down refresh is off, so the list is only extended by loading more at its end; a new
        // search comes from findSelectedKeyword.
        binding.babysRefreshLayout.setPullDownRefreshEnable(false);
        binding.babysRefreshLayout.setIsShowLoadingMoreView(true);
        BGASDJJMoreViewHolder moreViewHolder = new BGASDJJMoreViewHolder(mContext, true);
        binding.babysRefreshLayout.setRefreshViewHolder(moreViewHolder);
    }

    /**
     * 执行搜索的动作
     */
    public void findSelectedKeyword(Set<Integer> pos) {
        // Only one selected tag is used; a null or empty selection puts an empty string in the
        // field and still runs a fresh search from page 1.
        String keyword = getSelectedKeyword(pos);
        binding.searchCompleteTv.setText(keyword);
        binding.keywordFlowlayout.onChanged();
        loadData(true);
    }

    private void initKeywordDatas() {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        List<CbdYueKeyword> keywords = getKeyWords();
        // The keywords are read once here to decide whether the history block shows, then read
        // again for the adapter; with none saved the block is hidden and the previous adapter is
        // left in place.
        if (null == keywords || keywords.isEmpty()) {
            binding.historyLayout.setVisibility(View.GONE);
        } else {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.keywordFlowlayout.setAdapter(new TagAdapter<CbdYueKeyword>(getKeyWords()) {
                @Override
                public View getView(FlowLayout parent, int position, CbdYueKeyword cbdYueKeyword) {
                    // Each tag view carries its keyword entity as its tag and shows the keyword
                    // text.
                    TextView tv = (TextView) mInflater.inflate(R.layout.history_keyword_tv,
                            binding.keywordFlowlayout, false);
                    tv.setTag(cbdYueKeyword);
                    tv.setText(cbdYueKeyword.getKeyword());
                    return tv;
                }
            });
        }
    }

    public boolean createKeywordEntity(String key) {
        // Returns the DAO's result for storing the key; the tag list is not rebuilt here, so a new
        // keyword appears only when initKeywordDatas runs again, as in searchEditClear.
        return MainApp.getDaoSession(mContext).getCbdYueKeywordDao().insertKeyword(key);
    }

    private List<CbdYueKeyword> getKeyWords() {
        return MainApp.getDaoSession(mContext).getCbdYueKeywordDao().findByKeywords(LIMIT_NUM);
    }

    private String getSelectedKeyword(Set<Integer> pos) {
        String keyword = "";
        if (null == pos || pos.isEmpty()) {
            return keyword;
        }
        TagAdapter adapter = binding.keywordFlowlayout.getAdapter();
        Iterator<Integer> it = pos.iterator();
        // The loop stops after the first position the set yields, e.g. with positions 2 and 0
        // iterated in that order only tag 2 is read.
        while (it.hasNext()) {
            CbdYueKeyword search = (CbdYueKeyword) adapter.getItem(it.next());
            keyword = search.getKeyword();
            break;
        }
        return keyword;
    }

    /**
     * 删除所有的关键词，并隐藏布局
     */
    public void deleteALLKeywords() {
        MainApp.getDaoSession(mContext).getCbdYueKeywordDao().deleteAll();
        // The flow layout gets an adapter over an empty list in place of the old one, so its
        // getView has no items to build.
        binding.keywordFlowlayout.setAdapter(new TagAdapter<CbdYueKeyword>(new ArrayList<>()) {
            @Override
            public View getView(FlowLayout parent, int position, CbdYueKeyword cbdYueKeyword) {
                return null;
            }
        });
        binding.keywordFlowlayout.getAdapter().notifyDataChanged();
        binding.historyLayout.setVisibility(View.GONE);
    }

    /**
     * @param item 点击item
     */
    @Override
    public void onItemClick(View anchorView, int position, View itemView, UserInfoBean item) {
        Logger.i(item.getNickName());
        if (item != null) {
            // Opens the detail screen for the tapped user with the binding's context.
            YueUserDetailActivity.start(binding.getRoot().getContext(), item);
        }
    }

    /**
     * 加载更多请求数据
     * 如果有下一页就加载更多，否则就加载失败
     */
    public boolean loadMoreData() {
        boolean isLoadPageSucceed = false;
        // Returns true when a page request was sent; false means the last reply gave no further
        // page (nextPage 0 or below).
        if (nextPage > 0) {
            isLoadPageSucceed = true;
            loadData(false);
        }
        return isLoadPageSucceed;
    }

    /**
     * 下载解析Json数据
     */
    public void loadData(boolean isFirst) {
        if (isFirst) {
            // A fresh search restarts at page 1 and empties the list before the request, so old
            // results are gone even if the reply fails.
            nextPage = 1;
            items.clear();
        }
        String keyword = binding.searchCompleteTv.getText().toString().trim();
        StringBuilder urlBuilder = new StringBuilder(JsonRequest.YUE_HOST);
        urlBuilder.append("m=User&a=SearchUser");

        AMapLocation mLocation = LocationHelper.getLastKnownLocation();
        if (mLocation != null) {
            // Coordinates of 0 or below are sent empty, e.g. a longitude of 0.0 yields
            // "&longitude=" with nothing after it; with no known location both parameters are left
            // out.
            urlBuilder.append("&longitude=").append(mLocation.getLongitude() > 0 ? mLocation.getLongitude() : "");
            urlBuilder.append("&latitude=").append(mLocation.getLatitude() > 0 ? mLocation.getLatitude() : "");
        }
        urlBuilder.append("&nowpage=").append(nextPage);
        // The keyword goes in the request's parameters, which encode it whole.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        JsonRequest.get(mContext, urlBuilder.toString(), params, new UserSearchResponseHandler(mContext, UserListBean.class, isFirst));
    }

    private class UserSearchResponseHandler extends FastJsonHttpResponseHandler {
        boolean refresh;

        public UserSearchResponseHandler(Context context, Class<UserListBean> responseType, boolean refresh) {
            // The binding's loading view is handed to the base handler.
            super(context, responseType, binding.loading);
            this.refresh = refresh;
        }

        @Override
        public void onFailureClick() {
            // Tapping the failure view repeats the search from page 1.
            loadData(true);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A reply that arrives after onDestroy finds binding null and is dropped.
            if (binding == null) {
                return;
            }
            binding.loading.loadingCompleted();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            UserListBean result = (UserListBean) response;
            handleUsers(statusCode, headers, result);
        }

        public void handleUsers(int statusCode, Header[] headers, UserListBean result) {
            if (binding == null) {
                return;
            }
            // A null or unsuccessful result changes nothing; an empty page hides the list and
            // shows the no-data view, also on load-more.
            if (result != null && result.success()) {
                List<UserInfoBean> users = result.getUsers();
                if (users == null || users.isEmpty()) {
                    binding.babysRefreshLayout.setVisibility(View.GONE);
                    binding.searchNoDataLayout.setVisibility(View.VISIBLE);
                    binding.historyLayout.setVisibility(View.GONE);
                } else {
                    binding.babysRefreshLayout.setVisibility(View.VISIBLE);
                    binding.searchNoDataLayout.setVisibility(View.GONE);
                    binding.historyLayout.setVisibility(View.GONE);
                    // The server's next page decides whether loadMoreData keeps going.
                    nextPage = result.getNextPage();
                    items.addAll(result.getUsers());
                }

            }
        }

    }

    /**
     * 隐藏“ 没有找到您想要的数据”的布局和结果列表，显示搜索历史的布局
     */
    public void searchEditClear() {
        // Re-reads saved keywords so ones stored since the last build appear; if none exist
        // initKeywordDatas hides the history block again right after it was shown.
        binding.searchNoDataLayout.setVisibility(View.GONE);
        binding.babysRefreshLayout.setVisibility(View.GONE);
        binding.historyLayout.setVisibility(View.VISIBLE);
        initKeywordDatas();
    }

    public void onDestroy() {
        // The keyboard is hidden while the binding still holds the search field.
        Util.hidekeyboard(mContext, binding.searchCompleteTv);
        binding = null;
    }

}
