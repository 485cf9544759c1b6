/*
 * Runs order actions from a chat context, where the caller passes the Activity or Context on each
 * call instead of this class holding one. The navigation methods open the report, cancel,
 * refuse-taker and comment screens with the order in the intent, and goPay hands off to PayTools.
 * actionOrder stores the callback and opens a confirmation dialog whose text comes from
 * setDialogMessage. Its confirm button posts the action to the server and, on success, reports
 * back through the stored callback. Both dialogs are created once and reused, so later calls use
 * the Context from the first one.
 */
package com.app.shanjiang.shanyue.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class NimOrderActionManager implements Serializable{

    /**
     * Created lazily by getProressDialog and shared by every later payment.
     */
    private CustomDialog progressDialog;
    /**
     * Confirmation dialog built on the first showDialog call; its button listeners are replaced
     * each time it is shown.
     */
    private Dialog dialog;
    /**
     * Replaced by each actionOrder call and read when a response arrives, so the latest callback
     * receives refreshData.
     */
    private OrderActionCallback callback;
    /**
     * Text for the confirmation dialog; requestActionOrder requires it to be non-empty.
     */
    private String message;

    public NimOrderActionManager() {

    }

    /**
     * Call before actionOrder: it sets the dialog text and is checked again when the user
     * confirms.
     */
    public void setDialogMessage(String message) {
        this.message = message;
    }

    /**
     * When message is null, a fixed prompt is shown instead and the dialog still opens.
     */
    private void showDialog(final Context context, final String orderId, final OrderOperateType operateType) {
        if (dialog == null) {
            dialog = new CustomDialog(context, R.style.dialog);
            dialog.setContentView(R.layout.custom_dialog);
        }
        ((TextView) dialog.findViewById(R.id.txt_content)).setText(message == null ? "请填空消息提示，不能为空" : message);
        dialog.show();
        // Listeners are set after every show, so confirm acts on this call's order id and
        // operation type.
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestActionOrder(context, orderId, operateType);
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * A positive requestKey starts ReportActivity for a result under that code; zero or a negative
     * key starts it plainly.
     */
    public void complain(Activity activity, String orderId, String pageType, int requestKey) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("pageType", pageType);

        if (requestKey > 0) {
            activity.startActivityForResult(intent, requestKey);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same request-key rule as complain, applied to CancelOrderActivity.
     */
    public void cancelOrder(Activity activity, String orderId, int requestKey) {
        Intent intent = new Intent(activity, CancelOrderActivity.class);
        intent.putExtra("orderId", orderId);

        if (requestKey > 0) {
            activity.startActivityForResult(intent, requestKey);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same request-key rule as complain, applied to CannotTakerOrderActivity.
     */
    public void refuseTakerOrder(Activity activity, String orderId, int requestKey) {
        Intent intent = new Intent(activity, CannotTakerOrderActivity.class);
        intent.putExtra("orderId", orderId);

        if (requestKey > 0) {
            activity.startActivityForResult(intent, requestKey);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * The test is the reverse of the other screens: only a negative requestKey starts
     * CommentActivity plainly, so zero still starts it for a result.
     */
    public void appraise(Activity activity, MyOrderBean.OrdersInfoModel ordersInfoBean, int requestKey) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("ordersInfoBean", ordersInfoBean);
        if (requestKey < 0) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestKey);
        }
    }

    /**
     * A payId of 1 goes to PayTools.alipayClientPay and 3 goes to PayTools.weixinPay, both with
     * the shared progress dialog; any other payId does nothing. The second path parses
     * getOrderPrice as a float, so the price must be numeric.
     */
    public void goPay(Activity activity, MyOrderBean.OrdersInfoModel ordersInfoBean) {
        if (ordersInfoBean.getPayId() == 1) {
            PayTools.alipayClientPay(activity, ordersInfoBean.getOrderId(), getProressDialog(activity), activity.getString(R.string.wait_pay_list), ordersInfoBean.getPayId());
        } else if (ordersInfoBean.getPayId() == 3) {
            PayTools.weixinPay(activity, getProressDialog(activity), ordersInfoBean.getOrderId(), ordersInfoBean.getOrderName(), Float.parseFloat(ordersInfoBean.getOrderPrice()), activity.getString(R.string.wait_pay_list), ordersInfoBean.getPayId());
        }
    }

    /**
     * The callback is stored before the dialog is shown, so the confirm handler reports to it.
     */
    public void actionOrder(Context context, String orderId, OrderOperateType type, OrderActionCallback orderActionCallback) {
        callback = orderActionCallback;
        showDialog(context, orderId, type);
    }

    private void requestActionOrder(final Context context, String orderId, final OrderOperateType operateType) {
        // This runs on the confirm tap, so a missing setDialogMessage throws at that tap rather
        // than when the dialog opens.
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
        JsonRequest.post(context, url.toString(), params, new FastJsonHttpResponseHandler(context, ActionOrderBean.class) {
            @Override
            public void onSuccess(int i, Header[] headers, Object o) {
                // The cast assumes the response object is an ActionOrderBean, the class given to
                // the handler.
                handleActionResult(i, headers, (ActionOrderBean) o);
            }

            public void handleActionResult(int statusCode, Header[] headers, ActionOrderBean actionOrderBean) {
                dismissDialog();
                // The dialog closes first. The callback runs only on a successful result, but the
                // server's message is toasted in both cases.
                if (actionOrderBean.success() && callback != null) {
                    callback.refreshData(operateType, actionOrderBean);
                }
                Toast.makeText(context, actionOrderBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // After the base handler's failure handling, only the dialog is closed; the
                // callback is not called.
                super.onFailure(i, headers, s, throwable);
                dismissDialog();
            }
        });

    }

    /**
     * The Activity passed on the first call owns the dialog for every later payment;
     * setCancelable(false) keeps the back key from closing it.
     */
    public CustomDialog getProressDialog(Activity context) {
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(context);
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
