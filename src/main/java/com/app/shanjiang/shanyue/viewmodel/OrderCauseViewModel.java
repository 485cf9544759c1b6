/*
 * Loads the cause list for one order from the server into the inherited items list, lets the user
 * flag one row, and posts the chosen or typed cause with the order action. The constructor starts
 * the GET, so rows appear only once its onSuccess adds them. onItemClick then keeps a single
 * flagged row and records its code in causeCode, and submit reads both the flags and causeCode.
 * The typed-cause field reports its length through this class, which is its TextWatcher.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.ActionOrderBean;
import com.app.shanjiang.shanyue.model.CancelOrderBean;
import com.app.shanjiang.shanyue.views.RecycleViewDivider;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * A list of causes to pick one from, plus a cause of one's own, sent with an order action
 * (cancel or refuse). On success the screen closes with RESULT_OK.
 */
public abstract class OrderCauseViewModel extends BaseRecyclerViewModel<CancelOrderBean.CauseBean> implements TextWatcher {
    /**
     * Code of the last clicked cause row. It stays null until onItemClick runs, and submit sends
     * it as cause_code.
     */
    public String causeCode;
    protected Activity activity;
    private String orderId;
    private TextView lengthView;

    /**
     * causeView may be null, in which case it gets no text; type goes only into the cause-list
     * request, since submit takes its own.
     */
    OrderCauseViewModel(Activity activity, String orderId, String type, final TextView causeView, EditText otherCause, TextView lengthView) {
        super(R.layout.item_cancel_order_cause);
        this.activity = activity;
        this.orderId = orderId;
        this.lengthView = lengthView;
        // Orientation 0 with height 1 draws a one-pixel line under each row.
        setItemDecoration(new RecycleViewDivider(activity, 0, 1, activity.getResources().getColor(R.color.divider_color)));
        otherCause.addTextChangedListener(this);

        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.YUE_HOST).append("m=Order&a=cancelCause");
        sb.append("&order_id=").append(orderId).append("&type=").append(type);
        JsonRequest.get(activity, sb.toString(), new FastJsonHttpResponseHandler<CancelOrderBean>(activity, CancelOrderBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, CancelOrderBean bean) {
                // A null body or a null cause list leaves the list empty and causeView unchanged.
                if (bean != null && bean.getCauses() != null) {
                    items.addAll(bean.getCauses());
                    // An empty cancelCause keeps whatever text causeView already shows.
                    if (causeView != null && !TextUtils.isEmpty(bean.getCancelCause())) {
                        causeView.setText(bean.getCancelCause());
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View parent, int position, View view, CancelOrderBean.CauseBean item) {
        // Compares by identity, so only the clicked row stays flagged and every other row is
        // cleared, giving single choice.
        for (CancelOrderBean.CauseBean cause : items) {
            cause.setDefaul(cause == item);
        }
        causeCode = item.getCauseCode();
    }

    /**
     * Sends the action with the chosen cause; a cause of one's own, when given, is the text sent.
     */
    protected void submit(final String type, String otherCause) {
        // Typed text wins. Only when it is null or empty does the loop take the text of a flagged
        // row, and once cause is non-empty later flagged rows are ignored. With one flagged row
        // "Too late" and an empty field, "Too late" is sent.
        String cause = otherCause;
        for (CancelOrderBean.CauseBean item : items) {
            if (TextUtils.isEmpty(cause) && item.isDefaul()) {
                cause = item.getCause();
            }
        }
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("type", type);
        // cause_code comes from the last click, not from the flag loop above.
        params.put("cause_code", causeCode);
        params.put("cause", cause);
        JsonRequest.post(activity, JsonRequest.YUE_HOST + "m=Order&a=ActionOrder", params,
                new FastJsonHttpResponseHandler<ActionOrderBean>(activity, ActionOrderBean.class,
                        getProgressDialog(activity, activity.getString(R.string.loading_commit))) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, ActionOrderBean bean) {
                        // A null response shows nothing; a failed one shows the server message but
                        // keeps the screen open.
                        if (bean != null) {
                            // The application context lets the toast outlive the activity that
                            // finishes just after.
                            Toast.makeText(MainApp.getAppInstance(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            if (bean.success()) {
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current count, e.g. twelve typed characters read "12/100"; the text itself is
        // not cut here.
        lengthView.setText(s.length() + "/100");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
