/*
 * Feeds one tab of the yue home grid, two columns wide, from the baby list endpoint, appending
 * pages to the inherited items list. The home page can push the first page through
 * setRecommendBabys. It also owns pull-down refresh, passing a listener that is called when a
 * request finishes. This class handles load-more itself through nextPage, where 0 means no further
 * page. Each request re-reads the saved location city, which getCityId then reports, and item taps
 * are passed up as a Bundle.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.EngageBabysFragmentBinding;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.fragment.EngagementFragment.EngageType;
import com.app.shanjiang.shanyue.model.BabyInfoBean;
import com.app.shanjiang.shanyue.model.BabyListBean;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.util.LocationHelper;
import com.app.shanjiang.util.SharedSetting;

import java.util.List;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

import org.apache.http.Header;

/**
 * 约首页的一个宝贝Tab：推荐Tab的首页数据由首页推入，附近按距离排序，新人只看新宝贝；翻页都走宝贝列表接口
 */
public class EngageBabysViewModel extends BaseRecyclerViewModel<BabyInfoBean> {
    private EngageBabysFragmentBinding binding;
    private Context mContext;
    private EngageType engageType;
    /**
     * Page the next request asks for; 0 once the server reports no further page.
     */
    private int nextPage = 1;
    private String cityId;

    public EngageBabysViewModel(EngageBabysFragmentBinding binding, EngageType engageType) {
        super(R.layout.engage_baby_item);
        this.binding = binding;
        this.engageType = engageType;
        mContext = binding.getRoot().getContext();
        setLayoutManager(LayoutManagers.grid(2, LinearLayout.VERTICAL, false));
        binding.babysRefreshLayout.setRefreshViewHolder(new BGASDJJRefreshViewHolder(mContext, true));
        // 下拉刷新由首页统一处理
        binding.babysRefreshLayout.setPullDownRefreshEnable(false);
    }

    /**
     * City id of the latest pushed or requested data, or null before any.
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * The pushed list replaces the current items. nextPage continues from the home page's reply,
     * so the next loadMoreData asks for that page.
     */
    public void setRecommendBabys(List<BabyInfoBean> babys, int nextPage) {
        this.nextPage = nextPage;
        // Records the city in effect when the home page data arrives.
        cityId = SharedSetting.getLocationCity(mContext);
        items.clear();
        if (babys != null) {
            items.addAll(babys);
        }
    }

    public void loadData() {
        loadData(false, null);
    }

    public void loadData(boolean isRefresh, OnloadComplateListener listener) {
        // Restarts at page 1, so the reply replaces the items before listener is called.
        nextPage = 1;
        loadBabys(false, listener);
    }

    public boolean loadMoreData() {
        // Once the last page is reached, this returns false without sending a request.
        if (nextPage > 0) {
            loadBabys(true, null);
            return true;
        }
        return false;
    }

    private void loadBabys(final boolean isMore, final OnloadComplateListener listener) {
        cityId = SharedSetting.getLocationCity(mContext);
        StringBuilder sb = new StringBuilder(JsonRequest.YUE_HOST);
        sb.append("m=User&a=BabyList");
        // The new-baby tab filters by new_baby and sends no sort type. The other tabs sort by
        // distance for the nearby tab and by recommendation otherwise.
        if (engageType == EngageType.NEW_BABY) {
            sb.append("&new_baby=true");
        } else {
            // 1 推荐排序，2 距离最近
            sb.append("&sort_type=").append(engageType == EngageType.NEAR_BABY ? 2 : 1);
        }
        // With no known location, the coordinate parameters are left out entirely.
        AMapLocation location = LocationHelper.getLastKnownLocation();
        if (location != null) {
            // Non-positive coordinates are sent as empty values, e.g. a longitude of 0 gives
            // "&longitude=".
            sb.append("&longitude=").append(location.getLongitude() > 0 ? location.getLongitude() : "");
            sb.append("&latitude=").append(location.getLatitude() > 0 ? location.getLatitude() : "");
        }
        sb.append("&city_id=").append(cityId);
        sb.append("&nowpage=").append(nextPage);
        JsonRequest.get(mContext, sb.toString(), new FastJsonHttpResponseHandler<BabyListBean>(mContext, BabyListBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, BabyListBean bean) {
                if (bean != null && bean.success()) {
                    // Only a page-1 reply clears the list; later pages append.
                    if (!isMore) {
                        items.clear();
                    }
                    nextPage = bean.getNextPage();
                    if (bean.getBabys() != null) {
                        items.addAll(bean.getBabys());
                    }
                }
                // Runs whether or not the reply was a success, so the footer and the listener
                // finish in both cases.
                complete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable e) {
                super.onFailure(statusCode, headers, res, e);
                complete();
            }

            private void complete() {
                // Only load-more owns the footer here; after a first-page load, the listener's
                // owner ends its own refresh.
                if (isMore) {
                    binding.babysRefreshLayout.endLoadingMore();
                }
                if (listener != null) {
                    listener.callback();
                }
            }
        });
    }

    @Override
    public void onItemClick(View parent, int position, View view, BabyInfoBean item) {
        Bundle bundle = new Bundle();
        // The bean is passed whole as a Serializable under "babyInfoBean", and code 0 goes with it
        // to onViewModelNotify.
        bundle.putSerializable("babyInfoBean", item);
        onViewModelNotify(bundle, 0);
    }

    public interface OnloadComplateListener {
        /**
         * Called once per request, after either success or failure.
         */
        void callback();
    }
}
