/*
 * Carries out order operations for a screen hosted in an Activity or a support Fragment, and keeps
 * one result callback for its whole lifetime. The navigation methods open the report, cancel,
 * refuse-taker and comment screens. When a fragment is present, they start those screens from it
 * so the result reaches that fragment. actionOrder opens a reusable confirmation dialog whose text
 * comes from setDialogMessage; confirming posts the action to the server and, on success, passes
 * the result to the callback. goPay hands the order to PayTools with a shared progress dialog.
 */
package com.app.shanjiang.shanyue.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.CancelOrderActivity;
import com.app.shanjiang.shanyue.activity.CannotTakerOrderActivity;
import com.app.shanjiang.shanyue.activity.CommentActivity;
import com.app.shanjiang.shanyue.activity.ReportActivity;
import com.app.shanjiang.shanyue.model.ActionOrderBean;
import com.app.shanjiang.shanyue.model.MyOrderBean;
import com.app.shanjiang.shanyue.utils.PayTools;
import com.app.shanjiang.ui.CustomDialog;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;

import org.apache.http.Header;

/**
 * 我的订单处理类
 */

public class OrderActionManager implements OrderActionListener, Serializable {
    /**
     * Every intent, dialog, toast and network call uses this Activity.
     */
    private Activity activity;
    /**
     * Set only by the Fragment constructor; when present, it starts screens for positive request
     * keys so it receives their results.
     */
    private Fragment fragment;
    private CustomDialog progressDialog;
    /**
     * Confirmation dialog, built on first use and reused with new listeners each time it is shown.
     */
    private Dialog dialog;
    private OrderActionCallback callback;
    /**
     * Confirmation text; it must be non-empty by the time the user confirms.
     */
    private String message;

    public OrderActionManager(Activity activity, OrderActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public OrderActionManager(Fragment fragment, OrderActionCallback callback) {
        // The fragment must be attached when this runs, because the activity is read once here and
        // used for every later intent and dialog.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.callback = callback;
    }


    public void setDialogMessage(String message) {
        this.message = message;
    }

    /**
     * When message is null a fixed prompt is shown, but requestActionOrder still checks message
     * when the user confirms.
     */
    private void showDialog(final String orderId, final OrderOperateType operateType) {
        if (dialog == null) {
            dialog = new CustomDialog(activity, R.style.dialog);
            dialog.setContentView(R.layout.custom_dialog);
        }
        ((TextView) dialog.findViewById(R.id.txt_content)).setText(message == null ? "请填空消息提示，不能为空" : message);
        dialog.show();
        // Listeners are set after every show, so confirm acts on this call's order id and
        // operation type.
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestActionOrder(orderId, operateType);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    @Override
    public void complain(String orderId, String pageName, int requestKey) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pageType", pageName);
        if (requestKey > 0) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestKey);
            } else {
                activity.startActivityForResult(intent, requestKey);
            }
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void cancelOrder(String orderId, int requestKey) {
        Intent intent = new Intent(activity, CancelOrderActivity.class);
        intent.putExtra("orderId", orderId);

        if (requestKey > 0) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestKey);
            } else {
                activity.startActivityForResult(intent, requestKey);
            }
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void refuseTakerOrder(String orderId, String pageType, int requestKey) {
        Intent intent = new Intent(activity, CannotTakerOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pageType", pageType);

        if (requestKey > 0) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestKey);
            } else {
                activity.startActivityForResult(intent, requestKey);
            }
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void appraise(MyOrderBean.OrdersInfoModel ordersInfoBean, int requestKey) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("ordersInfoBean", ordersInfoBean);
        if (requestKey < 0) {
            activity.startActivity(intent);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestKey);
        } else {
            activity.startActivityForResult(intent, requestKey);
        }
    }

    @Override
    public void goPay(MyOrderBean.OrdersInfoModel ordersInfoBean) {
        if (ordersInfoBean.getPayId() == 1) {
            PayTools.alipayClientPay(activity, ordersInfoBean.getOrderId(), getProressDialog(), activity.getString(R.string.wait_pay_list), ordersInfoBean.getPayId());
        } else if (ordersInfoBean.getPayId() == 3) {
            PayTools.weixinPay(activity, getProressDialog(), ordersInfoBean.getOrderId(), ordersInfoBean.getOrderName(), Float.parseFloat(ordersInfoBean.getOrderPrice()), activity.getString(R.string.wait_pay_list), ordersInfoBean.getPayId());
        }
    }

    @Override
    public void actionOrder(String orderId, OrderOperateType type) {
        showDialog(orderId, type);
    }

    private void requestActionOrder(String orderId, final OrderOperateType operateType) {
        // This runs on the confirm tap, so a missing message throws at that tap and not when the
        // dialog opens.
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException("message must not be null, you must set setDialogMessage()");
        }

        StringBuffer url = new StringBuffer();
        // Posts order_id and the operation type's code to YUE_HOST followed by
        // m=Order&a=ActionOrder.
        url.append(JsonRequest.YUE_HOST).append("m=Order&a=ActionOrder");
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("type", operateType.getOperateType());
        JsonRequest.post(activity, url.toString(), params, new FastJsonHttpResponseHandler(activity, ActionOrderBean.class) {
            @Override
            public void onSuccess(int i, Header[] headers, Object o) {
                handleActionResult(i, headers, (ActionOrderBean) o);
            }

            public void handleActionResult(int statusCode, Header[] headers, ActionOrderBean actionOrderBean) {
                dismissDialog();
                // The dialog closes first. refreshData runs only when the result reports success,
                // but the server's message is toasted in both cases.
                if (actionOrderBean.success() && callback != null) {
                    callback.refreshData(operateType, actionOrderBean);
                }
                Toast.makeText(activity, actionOrderBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // After the base handler's failure handling, only the dialog is closed; the
                // callback is not told.
                super.onFailure(i, headers, s, throwable);
                dismissDialog();
            }
        });

    }

    /**
     * Built once for the activity; setCancelable(false) keeps the back key from closing it.
     */
    public CustomDialog getProressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(activity);
            progressDialog.setCancelable(false);
        }

        return progressDialog;
    }

    /**
     * Reached only from the dialog's buttons and the request handlers, all of which run after
     * showDialog has built the dialog.
     */
    private void dismissDialog() {
        dialog.dismiss();
    }
}
