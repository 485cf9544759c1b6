package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Old WeChat SDK stand-in (WeChat Pay, a remote service that can't be reached here). It plays the WeChat app: a pay request is answered, as WeChat
 * answers, by starting the app's {@code <package>.wxapi.WXPayEntryActivity} with the result, and
 * that result is "not paid" (the user's cancel, -2) unless a test's own call to
 * {@link #answerNextPay} set the next answer.
 */
public class WXAPIFactory {
    private static Integer nextPayAnswer;

    /** Tests only: the errCode of the next pay answer (0 = paid). */
    public static synchronized void answerNextPay(int errCode) {
        nextPayAnswer = errCode;
    }

    private static synchronized int takePayAnswer() {
        int code = nextPayAnswer == null ? -2 : nextPayAnswer;
        nextPayAnswer = null;
        return code;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true here, unlike the WeChat SDK, which reports whether the WeChat app is
                // installed on the device.
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || registered == null) {
                    return false;
                }
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra("wx_resp_type", req.getType()).putExtra("wx_resp_errcode", takePayAnswer())
                        .putExtra("wx_resp_extdata", ((PayReq) req).extData);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("wx_resp_type")) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("wx_resp_errcode", -2);
                resp.extData = intent.getStringExtra("wx_resp_extdata");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
