/*
 * Backs the order-centre screen. loadData fetches the centre summary into an observable field that
 * the layout binds to, and the swipe refresh header is stopped on success and on failure. A
 * separate request counts unread system messages, adds the count the caller passes in, and shows
 * the sum on a badge. The constructor only configures the refresh layout, so the owner must call
 * loadData before any data appears. View clicks are forwarded to the owner by view id.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.app.shanjiang.databinding.FragmentOrderCenterBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.OrderCenterBean;
import com.app.shanjiang.shanyue.model.SystemNoticeBean;
import com.app.shanjiang.shanyue.nim.reminder.ReminderSettings;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;

import org.apache.http.Header;

public class OrderCenterViewModel extends BaseViewModel {

    private FragmentOrderCenterBinding orderCenterBinding;
    protected ObservableField<OrderCenterBean> orderCenterBean = new ObservableField<>();

    public OrderCenterViewModel(FragmentOrderCenterBinding orderCenterBinding, Context context) {
        this.orderCenterBinding = orderCenterBinding;
        setRefreshLayout(context);
    }

    private void setRefreshLayout(Context context) {
       BGASDJJRefreshViewHolder bgasdjjRefreshViewHolder=  new BGASDJJRefreshViewHolder(context, false);
        orderCenterBinding.swipeRefreshLayout.setRefreshViewHolder(bgasdjjRefreshViewHolder);
        orderCenterBinding.swipeRefreshLayout.setEnabled(true);
    }

    public void loadData() {
        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST).append("m=order&a=orderCenter");

        JsonRequest.get(MainApp.getAppInstance(), sb.toString(), new FastJsonHttpResponseHandler(MainApp
                .getAppInstance(), OrderCenterBean.class) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, Object result) {
                handleOrderCenter(statusCode, headers, (OrderCenterBean) result);
            }

            public void handleOrderCenter(int statusCode, Header[] headers, OrderCenterBean result) {
                orderCenterBinding.swipeRefreshLayout.endRefreshing();
                // Setting the field notifies bound views, which then read the new summary.
                orderCenterBean.set(result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                orderCenterBinding.swipeRefreshLayout.endRefreshing();
            }

            @Override
            public void onFailureClick() {
                // This retry only stops the header and does not send the request again; a new pull
                // or loadData call is needed.
                orderCenterBinding.swipeRefreshLayout.endRefreshing();
            }
        });
    }


    public void setMessageNumberTextView(int unreadNumber) {
        // Zero or a negative count hides the badge. A positive count is shown through
        // ReminderSettings.unreadMessageShowRule rather than as the raw number.
        if (unreadNumber <= 0) {
            orderCenterBinding.messageNums.setVisibility(View.GONE);
        } else {
            orderCenterBinding.messageNums.setVisibility(unreadNumber > 0 ? View.VISIBLE : View.GONE);
            orderCenterBinding.messageNums.setText(String.valueOf(ReminderSettings.unreadMessageShowRule(unreadNumber)));
        }
    }

    public void requestSystemNoReadTotals(final int unreadTotal) {
        // 获取系统未读消息数
        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST).append("m=Other&a=SystemMsgCount");
        final Context context = orderCenterBinding.getRoot().getContext();

        JsonRequest.get(context, sb.toString(), new FastJsonHttpResponseHandler(context,
                SystemNoticeBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object result) {
                handleSystemNotice(statusCode, headers, (SystemNoticeBean) result);
            }

            public void handleSystemNotice(int statusCode, Header[] headers, SystemNoticeBean result) {
                // The badge changes only for a non-null, successful answer; otherwise it keeps its
                // previous value. Example: 3 unread system messages plus an unreadTotal of 2 shows
                // the rule applied to 5.
                if (result != null && result.success()) {
                    int totals = result.getTotals();
                    setMessageNumberTextView(totals + unreadTotal);
                }
            }
        });
    }


    public ObservableField<OrderCenterBean> getOrderCenterBean() {
        return orderCenterBean;
    }

    public OrderCenterBean.AccountBean getAccountBean() {
        OrderCenterBean bean = orderCenterBean.get();
        // Returns null until a successful load has stored a bean.
        if (bean != null) {
            return bean.getAccount();
        }
        return null;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // The view id doubles as the notify code and no bundle is sent, so owners tell clicks
        // apart by id.
        onViewModelNotify(null, v.getId());
    }
}
