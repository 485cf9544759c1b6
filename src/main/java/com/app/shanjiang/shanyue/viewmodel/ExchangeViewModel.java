/*
 * Drives the exchange form. It reads the optional account passed in the Intent for the balance and
 * message, then validates the payment id, name and price held in ExchangeBean before submitting
 * them to the server. submitExchange runs verification, opens a progress dialog and sends the
 * request; its handler toasts the server message and finishes the activity on success. The price
 * field is limited by LengthFilter to two digits after the decimal point.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityExchangeBinding;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.loopj.android.http.RequestParams;
import com.app.shanjiang.shanyue.activity.ExchangeActivity;
import com.app.shanjiang.shanyue.model.ExchangeBean;
import com.app.shanjiang.shanyue.model.OrderCenterBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;

import org.apache.http.Header;

public class ExchangeViewModel extends BaseViewModel{

    private ActivityExchangeBinding binding;
    private ExchangeBean exchangeBean;
    private Context mContext;
    private CustomDialog progressDialog;
    /**
     * Balance text from the account extra, parsed as a double only when verification compares it
     * with the price; null when no account was passed.
     */
    private String balance;

    public ExchangeViewModel(ActivityExchangeBinding binding,Intent intent){
        this.binding = binding;
        this.exchangeBean =new ExchangeBean();
        // The account extra is optional; without it balance stays null and the balance check in
        // verification is skipped.
        OrderCenterBean.AccountBean accountBean = (OrderCenterBean.AccountBean) intent.getSerializableExtra("accountBean");
        if(accountBean!=null) {
            balance = accountBean.getBalancePrice();
            exchangeBean.getExchangeMessage().set(accountBean.getExchangeMessage());
        }
        mContext = binding.getRoot().getContext();
        initTitleBarView();

        // LengthFilter(2) caps the price at two digits after the decimal point.
        binding.priceEditText.setFilters(new InputFilter[]{new LengthFilter(2)});
    }

    /**
     * Shows the detail action text in the title bar and anchors the title between the back button
     * and that action.
     */
    private void initTitleBarView() {
        TextView tvAction = (TextView)binding.getRoot().findViewById(R.id.text_action);
        tvAction.setTextSize(12);
        tvAction.setText(mContext.getResources().getString(R.string.exchange_detail_action));
        tvAction.setVisibility(View.VISIBLE);
        View titleTv = binding.getRoot().findViewById(R.id.title_tv);
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)titleTv.getLayoutParams();
        titleLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.btn_back);
        titleLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.text_action);
    }

    public ExchangeBean getExchangeBean() {
        return exchangeBean;
    }


    /**
     * When validation fails nothing is sent, and the toast from verification is the only feedback.
     */
    public void submitExchange(){
        if(verification()){
            // The dialog has to exist before the handler is built, because the handler's
            // constructor passes progressDialog to its superclass.
            initLoadDialog();
            StringBuilder stringBuilder = new StringBuilder(APIManager.YUE_HTTPS);
            stringBuilder.append("m=Safe&a=Exchange");
            // The price travels in the query string, while account number and name go in
            // RequestParams.
            stringBuilder.append("&price=").append(exchangeBean.getPrice().get());
            RequestParams params = new RequestParams();
            params.put("account_number", exchangeBean.getPaymentId().get());
            params.put("account_name", exchangeBean.getPaymentName().get());
            JsonRequest.get(mContext, stringBuilder.toString(), params, new SubmitExchangeResponseHandler(mContext, BaseBean.class));
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own long toast: payment id,
     * payment name, empty price, then price above balance. Example: price "150" with balance
     * "100.00" compares 150.0 > 100.0, so the message formatted with the balance is shown and
     * false returned; price "100" passes.
     */
    private boolean verification(){
        if(Util.isEmpty(exchangeBean.getPaymentId().get())){
            String message = mContext.getString(R.string.payment_id_hint);
            Toast.makeText(mContext, message,Toast.LENGTH_LONG).show();
            return false;
        }else if(Util.isEmpty(exchangeBean.getPaymentName().get())){
            String message = mContext.getString(R.string.payment_name_hint);
            Toast.makeText(mContext, message,Toast.LENGTH_LONG).show();
            return false;
        }else if(Util.isEmpty(exchangeBean.getPrice().get())){
            String message =String.format(mContext.getString(R.string.payment_price_hint));
            Toast.makeText(mContext, message,Toast.LENGTH_LONG).show();
            return false;
        }else if(balance!=null && Double.parseDouble(exchangeBean.getPrice().get())>Double.parseDouble(balance)){
            String message =String.format(mContext.getString(R.string.paymentPrinceFormat),balance);
            Toast.makeText(mContext, message,Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    public String getBalance() {
        return balance;
    }

    private class SubmitExchangeResponseHandler extends FastJsonHttpResponseHandler {
        @Override
        public void onSuccess(int statusCode, Header[] headers, Object responseObject) {
            BaseBean result = (BaseBean) responseObject;
            onSubmitResult(statusCode, headers, result);
        }

        public SubmitExchangeResponseHandler(Context context, Class<BaseBean> clazz) {
            super(context, clazz, progressDialog);
        }

        /**
         * A null bean shows nothing. Otherwise the server message is always toasted, and on
         * success the screen is closed, which requires mContext to be the ExchangeActivity.
         */
        public void onSubmitResult(int statusCode, Header[] headers, BaseBean bean) {
            if (bean != null) {
                Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_LONG).show();
                if(bean.success()){
                    ((ExchangeActivity)mContext).finish();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Any request failure shows the generic failure toast and leaves the form as it was
            // for another submit.
            Toast.makeText(mContext,mContext.getString(R.string.exchange_fail),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns quietly when no dialog has been created yet, and dismisses only a dialog that is
     * still showing.
     */
    private void closeLoadDialog(){
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Any previous dialog is dismissed before the field is replaced, so repeated submits leave a
     * single dialog visible; it closes on back but not on an outside touch.
     */
    private void initLoadDialog(){
        closeLoadDialog();
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(mContext.getResources().getString(R.string.loading_commit));
        progressDialog.show();
    }

    /**
     * 设置小数点输入位数过滤
     */

    public class LengthFilter implements InputFilter {
        private final int mMax;
        public LengthFilter(int max){
            mMax = max;
        }

        /**
         * Returning null keeps the typed text, while returning "" drops it. A lone "." typed into
         * an empty field becomes "0.". Otherwise the existing text is split at the point: with
         * mMax 2, "12.34" has fraction "34" of length 2, so new input is dropped; "12." splits to
         * just "12", so further digits are accepted.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if((dest.length() == 0)&& (source.equals("."))){
                return "0.";}
            String dValue =dest.toString();
            String[] splitArray =dValue.split("\\.");
            if(splitArray.length>1){
                String dotValue =splitArray[1];
                if(dotValue.length() == mMax){
                    return "";
                } }
            return null;
        }
        public int getMax(){
            return mMax;
        }

    }
}
