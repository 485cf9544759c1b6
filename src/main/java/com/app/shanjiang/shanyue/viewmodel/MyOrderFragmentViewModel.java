/*
 * Loads one order list page by page into the inherited items list, for a fixed order type and an
 * optional source type, and drives the pull-to-refresh layout around it. Refresh and load-more
 * both go through loadData, and the isRefresh flag decides which indicator is stopped and whether
 * rows are replaced or appended. The shared nextPage field carries the server's next-page value
 * from one answer to the next request, and loadMoreData reads it to decide whether to ask again.
 * The constructor starts the first refresh itself.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentMyorderBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.MyOrderBean;
import com.app.shanjiang.shanyue.views.RecycleViewDivider;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.UITool;

import org.apache.http.Header;

public class MyOrderFragmentViewModel extends BaseRecyclerViewModel {
    private FragmentMyorderBinding binding;
    private int nextPage = 1;
    private String orderType;
    private String sourceType;
    private Context context;

    public MyOrderFragmentViewModel(FragmentMyorderBinding binding, String orderType, String sourceType, Context context) {
        super(R.layout.item_myorder);
        this.binding = binding;
        this.orderType = orderType;
        this.sourceType = sourceType;
        this.context = context;

        setItemDecoration(new RecycleViewDivider(context, 0, UITool.dip2px(
                MainApp.getAppInstance(), 10), context.getResources().getColor(R.color.divider_color)));
        setRefreshLayout();
        loadData(true, binding.loading);
    }

    private void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(context, true);
        binding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.swipeRefreshLayout.setEnabled(true);
    }

    public void loadData(final boolean isRefresh, View loadingView) {
        if (isRefresh) {
            // A refresh restarts from page 1; its answer replaces the rows.
            nextPage = 1;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST).append("m=Order&a=orderItems");
        sb.append("&order_type=").append(orderType);
        if (sourceType != null) {
            sb.append("&source_type=").append(sourceType);
        }
        // nowpage is the value reported by the previous answer, or 1 after a refresh.
        sb.append("&nowpage=").append(nextPage);

        JsonRequest.get(context, sb.toString(), new FastJsonHttpResponseHandler(context,
                MyOrderBean.class, loadingView) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object result) {
                handleOrderList(statusCode, headers, (MyOrderBean) result);
            }

            public void handleOrderList(int statusCode, Header[] headers, MyOrderBean result) {
                if (isRefresh) {
                    binding.swipeRefreshLayout.endRefreshing();
                } else {
                    binding.swipeRefreshLayout.endLoadingMore();
                }

                // nextPage still holds the page just requested at this point. So the empty view
                // shows only when the first page comes back with no orders, and an empty later
                // page leaves it hidden.
                if (nextPage == 1 && (result.getOrders() == null || result.getOrders().size() == 0)) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                }

                String nextPageStr = result.getNextPage();
                // An empty next-page string becomes 0, which makes loadMoreData refuse further
                // requests. A value of "3" makes the next load-more ask for nowpage=3.
                if (StringUtils.isEmpty(nextPageStr)) {
                    nextPage = 0;
                } else {
                    nextPage = Integer.parseInt(nextPageStr);
                }

                if (isRefresh) {
                    items.clear();
                }
                if (result.getOrders() != null) {
                    items.addAll(result.getOrders());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // nextPage is left unchanged on failure, so a later request asks for the same page
                // again.
                if (isRefresh) {
                    binding.swipeRefreshLayout.endRefreshing();
                } else {
                    binding.swipeRefreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onFailureClick() {
                // The retry runs as a load-more with the loading view, so rows already shown are
                // kept and new ones are appended.
                loadData(false, binding.loading);
            }
        });
    }


    @Override
    public void onItemClick(View view, int position, View target, Object item) {
        Bundle bundle = new Bundle();
        // The clicked row is passed on under the key "item" with notify code 0. The cast assumes
        // every item in the list is an OrdersInfoModel.
        bundle.putSerializable("item", (MyOrderBean.OrdersInfoModel) item);
        onViewModelNotify(bundle, 0);
    }

    public boolean loadMoreData() {
        // Returns true only when a request was started, which happens while nextPage is above 0.
        // These requests pass no loading view.
        boolean add = false;
        if (nextPage > 0) {
            add = true;
            loadData(false, null);
        }
        return add;
    }

    public interface ClickConfirmBtListener {
        void onClickConfirmBt(View view);
    }

}
