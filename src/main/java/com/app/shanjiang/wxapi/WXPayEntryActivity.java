/*
 * Receives the result of a WeChat payment: the incoming intent is passed to IWXAPI.handleIntent in
 * onCreate and onNewIntent, and the SDK then calls onResp. onResp branches on the response code
 * and on flags shared through MainApp. With isYUEPay set, it clears the flag and closes, posting
 * an EventBus event on success. Otherwise a success opens OrderDealOkActivity with the order
 * number stored by Wxpay and reports the payment to TalkingData, and a cancel clears order screens
 * and raises hasNoPay. The back button and the back key both call goHome.
 */
package com.app.shanjiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderDealOkActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.tool.CommImageLoader;
import com.polites.android.FlakeView;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI api;

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";


    FlakeView flakeView;

    ImageView topImg;
    CommImageLoader imgLoad;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_view);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goHome();
            }
        });
    }

    void goHome() {
        MainApp.getAppInstance().goHome();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls return the new result instead of the
        // intent that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // 5: pay command
        if (resp.getType() == 5) {

            // An errCode of 0 is the success path.
            if (resp.errCode == 0) {

                if (MainApp.getAppInstance().isYUEPay) {
                    // The flag is cleared before the event is posted so that a later payment does
                    // not follow this path.
                    MainApp.getAppInstance().isYUEPay = false;
                    EventBus.getDefault().post(new Event<String>(65539));
                    finish();
                } else {

                    MainApp.getAppInstance().paySuccess = true;
                    // The order number was saved in MainApp by Wxpay.GetAccessToken before the
                    // payment request was sent.
                    String ordernoString = MainApp.getAppInstance().getOrder_no();
                    Intent intent = new Intent(WXPayEntryActivity.this,
                            OrderDealOkActivity.class);
                    intent.putExtra("pay_no", ordernoString);
                    intent.putExtra("pay_method", "wxClient");

                    startActivity(intent);

                    MainApp.getAppInstance().clearOrderNewActivity();

                    // A missing key in the TalkingData order JSON throws JSONException, which is
                    // only printed, so finish still runs.
                    try {
                        String orderId = MainApp.getAppInstance().getTalkingDataOrder().getString("keyOrderId");
                        int totalPrice = MainApp.getAppInstance().getTalkingDataOrder().getInt("keyTotalPrice");
                        TalkingDataAppCpa.onOrderPaySucc(MainApp.getAppInstance().getUser_id(), orderId, totalPrice, "CNY", "微信支付");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            } else if (resp.errCode == -2) {
                Toast.makeText(WXPayEntryActivity.this, getString(R.string.deal_cancel), 0).show();

                if (MainApp.getAppInstance().isYUEPay) {
                    MainApp.getAppInstance().isYUEPay = false;
                    finish();
                } else {
                    MainApp.getAppInstance().clearOrderNewActivity();
                    finish();
                    // Listeners are triggered only when hasNoPay changes from false to true, so
                    // repeated cancels do not fire them again.
                    if (true != MainApp.getAppInstance().hasNoPay) {
                        MainApp.getAppInstance().hasNoPay = true;
                        MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
                    }
                }
            } else {
                // Any other code clears isYUEPay and shows the failure message.
                MainApp.getAppInstance().isYUEPay = false;
                Toast.makeText(WXPayEntryActivity.this, getString(R.string.deal_titfail), 0).show();
                finish();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After goHome, super still handles the back key, which by default finishes the
            // activity.
            goHome();
        }
        return super.onKeyDown(keyCode, event);

    }

}
