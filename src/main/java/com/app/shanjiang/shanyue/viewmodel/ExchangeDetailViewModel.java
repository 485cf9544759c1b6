/*
 * Loads the user's exchange history from the server into the recycler list inherited from
 * BaseRecyclerViewModel, and drives the pull-to-refresh layout, the loading view and the empty
 * hint around that list. The constructor sets up the views and starts the first load. Later loads
 * go through loadExcDetailData, whose handler appends the returned details to the shared items
 * list and then stops both the refresh and loading indicators. A refresh clears items before
 * requesting; a first load or a retry does not.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityExchangeDetailBinding;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.ExchangDetailBean;
import com.app.shanjiang.shanyue.model.ExchangDetailListBean;
import com.app.shanjiang.shanyue.views.RecycleViewDivider;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.List;

import org.apache.http.Header;

public class ExchangeDetailViewModel extends BaseRecyclerViewModel<ExchangDetailBean> {

    private ActivityExchangeDetailBinding binding;
    private Context mContext;

    public ExchangeDetailViewModel(ActivityExchangeDetailBinding binding) {
        super(R.layout.item_exchange_detail);
        this.binding = binding;
        mContext = binding.getRoot().getContext();
        // Views are configured before the first request so the empty hint and refresh holder are
        // in place when the response arrives.
        initPageView(binding);
        loadExcDetailData(false);
    }

    private void initPageView(ActivityExchangeDetailBinding binding) {
        setEmptyTextHint();
        // Divider thickness is 1dp converted to pixels, drawn in the divider_color resource.
        setItemDecoration(new RecycleViewDivider(mContext, 0,
                Util.dip2px(null, 1.0F), mContext.getResources().getColor(R.color.divider_color)));
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, false);
        binding.exchangeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.exchangeRefreshLayout.setEnabled(true);
        binding.exchangeRecyler.setHasFixedSize(true);
        binding.exchangeRecyler.setItemAnimator(new NoAlphaItemAnimator());
    }

    @Override
    public void onItemClick(View v, int position, View rootView, ExchangDetailBean model) {

    }

    /**
     * isRefresh true means a pull-to-refresh: items is emptied first so the reply replaces the
     * list, and the handler gets no loading view. With false, binding.loading is handed to the
     * handler so the full-page loading state is used instead.
     */
    public void loadExcDetailData(boolean isRefresh) {
        if (isRefresh) {
            items.clear();
        }
        StringBuilder stringBuilder = new StringBuilder(JsonRequest.YUE_HOST);
        stringBuilder.append("m=User&a=ExchangeDetail");
        if (isRefresh) {
            JsonRequest.get(mContext, stringBuilder.toString(), new ExchangeDetailResponseHandler(mContext,
                    ExchangDetailListBean.class));
        } else {
            JsonRequest.get(mContext, stringBuilder.toString(), new ExchangeDetailResponseHandler(mContext,
                    ExchangDetailListBean.class, binding.loading));
        }
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.exchang_empty_hint));
    }

    private void setEmptyLayout(boolean show) {
        binding.emptyLayout.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void endRefreshing() {
        binding.exchangeRefreshLayout.endRefreshing();
        binding.loading.loadingCompleted();
    }

    private class ExchangeDetailResponseHandler extends FastJsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, Object responseObject) {
            ExchangDetailListBean result = (ExchangDetailListBean) responseObject;
            onDetailsLoaded(statusCode, headers, result);
        }

        public ExchangeDetailResponseHandler(Context context, Class<ExchangDetailListBean> clazz) {
            super(context, clazz);
        }

        public ExchangeDetailResponseHandler(Context context, Class<ExchangDetailListBean> clazz, View v) {
            super(context, clazz, v);
        }

        /**
         * Only a non-null reply stops the indicators. A successful reply with details hides the
         * empty hint and appends them, a successful reply with null or empty details shows the
         * hint, and an unsuccessful reply changes neither the list nor the hint.
         */
        public void onDetailsLoaded(int statusCode, Header[] headers, ExchangDetailListBean bean) {
            if (bean != null) {
                if (bean.success()) {
                    List<ExchangDetailBean> detailBeans = bean.getDetails();
                    if (detailBeans != null && !detailBeans.isEmpty()) {
                        setEmptyLayout(false);
                        items.addAll(detailBeans);
                    } else {
                        setEmptyLayout(true);
                    }
                }
                endRefreshing();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failure only stops the indicators; the list keeps whatever it held before.
            endRefreshing();
        }

        @Override
        public void onFailureClick() {
            // A retry from the failure view reruns a non-refresh load, so items is not cleared
            // first.
            loadExcDetailData(false);
        }
    }
}
