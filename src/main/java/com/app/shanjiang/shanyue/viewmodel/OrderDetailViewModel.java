/*
 * Fetches the detail of one order as soon as the view model is constructed, and publishes it into
 * an observable field for the bound layout. The order id travels in the request URL and is also
 * written onto the parsed bean, so bound views can read it from the bean.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.databinding.ObservableField;

import com.app.shanjiang.databinding.ActivityOrderDetailBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.OrderDetailBean;

import org.apache.http.Header;

public class OrderDetailViewModel extends BaseViewModel {
    private ActivityOrderDetailBinding orderDetailBinding;
    private Activity activity;
    protected ObservableField<OrderDetailBean> orderDetailBean = new ObservableField<>();

    public OrderDetailViewModel(Activity activity, ActivityOrderDetailBinding orderDetailBinding,
                                String orderId) {
        this.orderDetailBinding = orderDetailBinding;
        this.activity = activity;
        // The request starts at once. A later loadData call with another id replaces the shown
        // detail when its answer arrives.
        loadData(orderId);
    }

    public void loadData(final String orderId) {
        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST).append("m=Order&a=OrderDetail");
        sb.append("&order_id=").append(orderId);

        JsonRequest.get(MainApp.getAppInstance(), sb.toString(), new FastJsonHttpResponseHandler(MainApp
                .getAppInstance(), OrderDetailBean.class) {
            // Only success is overridden here; failures fall to FastJsonHttpResponseHandler's own
            // handling.
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object result) {
                handleOrderDetail(statusCode, headers, (OrderDetailBean) result);
            }

            public void handleOrderDetail(int statusCode, Header[] headers, OrderDetailBean result) {
                result.setOrderId(orderId);
                orderDetailBean.set(result);
            }
        });
    }

    public ObservableField<OrderDetailBean> getOrderDetailBean() {
        return orderDetailBean;
    }

}
