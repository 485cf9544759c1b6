/*
 * Static helpers for order actions. Each one sends a GET request built from JsonRequest.HOST plus
 * a query string and parses the reply as a BaseBean. Delete and cancel first show a confirmation
 * dialog that cannot be cancelled, and send the request only when the user taps confirm. payOrder
 * validates the order on the server, then hands off to a PayTools method chosen by the pay type.
 * otherPayAgain and otherPayState cover the external payment flow, using one static progress
 * dialog shared across calls.
 */
package com.app.shanjiang.tool;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.PayTools;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.apache.http.Header;

public class CommRequest {

    /**
     * Named booleans passed to RequestCallBack.onResult.
     */
    private static boolean FAIL = false, SUCCESS = true;
    /**
     * The single progress dialog for otherPayAgain; initDialog replaces it and dismissDialog
     * closes it, so only the newest one is tracked.
     */
    private static CustomDialog progressPayDialog;

    public interface RequestCallBack {
        public void onResult(boolean isSuccess, String msg);
    }

    /**
     * Nothing is sent until btn_sure is tapped; setCancelable(false) leaves the two buttons as the
     * only way to close the dialog.
     */
    public static void delOrder(final Activity activity, String orderNo, final RequestCallBack callback) {
        final CustomDialog dialog = new CustomDialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
        txt_content.setText(activity.getString(R.string.delete_order));
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built at click time, so the user id is read from MainApp at that
                // moment.
                StringBuffer sb = new StringBuffer();
                sb.append(JsonRequest.HOST).append("m=Order&a=del&order_no=").append(orderNo).append("&user_id=")
                        .append(MainApp.getAppInstance().getUser_id());
                String url = sb.toString();
                JsonRequest.get(activity, url, new FastJsonHttpResponseHandler(activity, BaseBean.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, Object jsonResult) {
                        BaseBean data = (BaseBean) jsonResult;
                        onBeanResult(statusCode, headers, data);
                    }

                    public void onBeanResult(int statusCode, Header[] headers, BaseBean jsonResult) {
                        // The confirmation dialog closes once a reply is parsed; the callback runs
                        // only when both the bean and the callback are non-null.
                        dialog.dismiss();
                        if (jsonResult != null && callback != null) {
                            if (jsonResult.success()) {
                                callback.onResult(SUCCESS, jsonResult.getMessage());
                            } else {
                                callback.onResult(FAIL, jsonResult.getMessage());
                            }
                        }
                    }

                });
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as delOrder, with a=cancel and the cancel prompt text.
     */
    public static void cancelOrder(final Activity activity, String orderNo, final RequestCallBack callback) {
        final CustomDialog dialog = new CustomDialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
        txt_content.setText(activity.getString(R.string.cancel_order));
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                sb.append(JsonRequest.HOST).append("m=Order&a=cancel&order_no=").append(orderNo).append("&user_id=")
                        .append(MainApp.getAppInstance().getUser_id());
                String url = sb.toString();
                JsonRequest.get(activity, url, new FastJsonHttpResponseHandler(activity, BaseBean.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, Object jsonResult) {
                        BaseBean data = (BaseBean) jsonResult;
                        onBeanResult(statusCode, headers, data);
                    }

                    public void onBeanResult(int statusCode, Header[] headers, BaseBean jsonResult) {
                        dialog.dismiss();
                        if (jsonResult != null && callback != null) {
                            if (jsonResult.success()) {
                                callback.onResult(SUCCESS, jsonResult.getMessage());
                            } else {
                                callback.onResult(FAIL, jsonResult.getMessage());
                            }
                        }
                    }

                });
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * payWay picks the channel: 1 Alipay client, 2 Alipay web, 3 WeChat; any other value passes
     * validation and starts no payment.
     */
    public static void payOrder(final Activity activity, final String orderNo, final String payDesc, final float payMoney, int payWay) {
        int payType = payWay;
        final CustomDialog dialog = CustomDialog.createDialog(activity);

        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WEIXIN_APP_ID");

        // payType 3 is WeChat pay, which needs the WeChat app
        if (payType == 3 && !Util.isWXAppInstalledAndSupported(activity, msgApi)) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        // The server validates the order first, and payment starts only when that reply reports
        // success; otherwise its message is shown as a toast.
        sb.append(JsonRequest.HOST).append("m=Order&a=validateCoin&order_no=").append(orderNo).append("&user_id=")
                .append(MainApp.getAppInstance().getUser_id());
        String url = sb.toString();
        // The loading dialog is given to the response handler and is passed on to the Alipay
        // client and WeChat paths, but not to the web path.
        JsonRequest.get(activity, url, new FastJsonHttpResponseHandler(activity, BaseBean.class, dialog) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, Object jsonResult) {
                BaseBean data = (BaseBean) jsonResult;
                onBeanResult(statusCode, headers, data);
            }

            public void onBeanResult(int statusCode, Header[] headers, BaseBean jsonResult) {
                if (jsonResult != null) {

                    if (jsonResult.success()) {
                        if (payType == 1) {
                            PayTools.alipayClientPay(activity, orderNo, dialog, activity.getString(R.string.wait_pay_list), payType);
                        } else if (payType == 3) {
                            PayTools.weixinPay(activity, dialog, orderNo, payDesc, payMoney, activity.getString(R.string.wait_pay_list), payType);

                        } else if (payType == 2) {
                            PayTools.alipayWebPay(activity, orderNo, activity.getString(R.string.wait_pay_list), payType);
                        }

                    } else {
                        Toast.makeText(activity, jsonResult.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });


    }

    /**
     * PayTools calls onResult to show the progress dialog and shareState to dismiss it.
     */
    public static void otherPayAgain(final Activity activity, String orderNo, String otherPay_url) {
        PayTools.otherPay(activity, orderNo, otherPay_url, activity.getString(R.string.wait_pay_list), new ShareDialog.ShareDialogCallBack() {
            @Override
            public void shareState(int result) {
                dismissDialog();
            }

            @Override
            public void onResult(int msg) {
                initDialog(activity);
            }

            @Override
            public void closeDialog() {

            }
        });
    }

    /**
     * Dismisses only when the dialog exists and is showing, so repeated calls do nothing.
     */
    private static void dismissDialog() {
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
    }

    /**
     * Closes any dialog still showing before creating a new one, so an earlier dialog is not left
     * on screen untracked.
     */
    private static void initDialog(Activity activity) {
        if (progressPayDialog != null && progressPayDialog.isShowing()) {
            progressPayDialog.dismiss();
        }
        progressPayDialog = CustomDialog.createDialog(activity);
        // The back key may close it, but a touch outside may not.
        progressPayDialog.setCanceledOnTouchOutside(false);
        progressPayDialog.setCancelable(true);
        progressPayDialog.setMessage(activity.getString(R.string.loading));
        progressPayDialog.show();
    }

    /**
     * Checks the payment state of an order; unlike the other requests, it sends only the order
     * number, with no user id.
     */
    public static void otherPayState(Activity activity, String orderNo, final  RequestCallBack callBack) {
        final CustomDialog loadingDialog = CustomDialog.createDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.loading));
        loadingDialog.setCancelable(false);

        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.HOST).append("m=Order&a=vOrderPay&order_no=").append(orderNo);
        String url2 = sb.toString();

        // The loading dialog is handed to the response handler; the callback is invoked only for a
        // non-null bean and a non-null callback.
        JsonRequest.get(activity, url2, new FastJsonHttpResponseHandler(activity, BaseBean.class, loadingDialog) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object jsonResult) {
                BaseBean data = (BaseBean) jsonResult;
                onBeanResult(statusCode, headers, data);
            }

            public void onBeanResult(int statusCode, Header[] headers, BaseBean jsonResult) {
                if (jsonResult != null && callBack != null) {
                    if (jsonResult.success()) {
                        callBack.onResult(SUCCESS, jsonResult.getMessage());
                    } else {
                        callBack.onResult(FAIL, jsonResult.getMessage());
                    }
                }
            }


        });
    }

}
