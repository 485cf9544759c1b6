/*
 * Drives a phone-verification screen. It requests an SMS code for the phone number in the shared
 * PhoneVerifyBean and runs a 60-second countdown on the send button once the server accepts. It
 * then submits the phone and code for verification. The user-info cache picks the mode: when info
 * is complete, the screen only changes the number and finishes with RESULT_OK; otherwise a
 * successful check calls the NextPageViewListener handed to submitVerify. The code field's watcher
 * restyles the submit button, and onDestroy must be called to stop a running countdown.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.FragmentPhoneVerifyBinding;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.PhoneVerifyBean;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.tool.Util;

import org.apache.http.Header;

public class PhoneVerifyViewModel extends BaseViewModel {

    private Context mContext;
    private FragmentPhoneVerifyBinding binding;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000, which at one tick per second gives
     * about 60 button labels.
     */
    private int endTime = 60 * 1000;
    /**
     * A new timer is created on each successful SMS request; it is held here so onDestroy can
     * cancel it.
     */
    private CodeCountDownTimer timeCount;
    /**
     * Holds the observable phone and code values. Both must be non-null when read, since the two
     * request builders call get().trim() on them.
     */
    private PhoneVerifyBean verifyBean;
    private NextPageViewListener nextPageViewListener;

    public PhoneVerifyViewModel(FragmentPhoneVerifyBinding binding) {
        this.binding = binding;
        // The root view's context is later cast to Activity when finishing, so the binding must be
        // inflated with an Activity context.
        this.mContext=binding.getRoot().getContext();
        verifyBean = new PhoneVerifyBean();
        initViewPage();
    }

    private void initViewPage() {
        // In change-number mode the button label becomes the plain submit text.
        if (SYUserInfoCache.getInstance().isUserInfoComplete(mContext)) {
            /**如果已经提交过信息，则是修改手机号码页面*/
            binding.submitVerifyBtn.setText(mContext.getText(R.string.submit));
        }
        // textWatcher is a field initializer, so it is already assigned by the time the
        // constructor body reaches this call.
        binding.codeEditText.addTextChangedListener(textWatcher);
    }

    public void setNextPageViewListener(NextPageViewListener nextPageViewListener) {
        this.nextPageViewListener = nextPageViewListener;
    }


    /**
     * The listener is stored before the request so the async callback sees it. The mode is read
     * again here rather than cached, so it reflects the cache at submit time.
     */
    public void submitVerify(NextPageViewListener nextPageViewListener) {
        setNextPageViewListener(nextPageViewListener);
        if (SYUserInfoCache.getInstance().isUserInfoComplete(mContext)) {
            /**修改手机页面不需要跳转下一个页面*/
            sumitPhoneData(false);
        } else {
            sumitPhoneData(true);
        }

    }

    /**
     * Sends the phone and code as query parameters of a GET request; the captured next flag picks
     * between advancing to the next page and finishing this one.
     */
    private void sumitPhoneData(final boolean next) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(JsonRequest.YUE_HOST).append("m=User&a=verifyPhoneNumber");
        stringBuffer.append("&phone_no=").append(getVerifyBean().getPhone().get().trim());
        stringBuffer.append("&code=").append(getVerifyBean().getVerifyCode().get().trim());
        JsonRequest.get(mContext, stringBuffer.toString(), new FastJsonHttpResponseHandler<BaseBean>(mContext,BaseBean.class) {
            @Override
            public void onSuccess(int i, Header[] headers, BaseBean baseBean) {
                handleResult(i, headers, baseBean);
            }

            public void
            handleResult(int i, Header[] headers, BaseBean baseBean) {
                if (baseBean != null) {
                    if (baseBean.success()) {
                        // On success the cache's verify-phone flag is set to false before either
                        // branch runs.
                        SYUserInfoCache.getInstance().setVerifyPhone(mContext, false);
                        if (next) {
                            // Without a listener, a successful first-time check changes nothing
                            // visible.
                            if (nextPageViewListener != null) {
                                nextPageViewListener.callNextPagetView();
                            }
                        } else {
                            /** 如果code ok了应该关闭本页面，通知修改UI**/
                            Intent data = new Intent();
                            ((Activity) mContext).setResult(Activity.RESULT_OK, data);
                            ((Activity) mContext).finish();
                            Util.hidekeyboard(mContext, binding.submitVerifyBtn);
                        }
                    } else {
                        // A null body shows nothing; a failed body shows the server message for a
                        // long duration.
                        Toast.makeText(mContext, baseBean.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }


        });
    }

    public PhoneVerifyBean getVerifyBean() {
        return verifyBean;
    }

    /**
     * Only restyles the button as unavailable; it stays enabled until the first countdown tick
     * disables it, and a failed request restores the red style.
     */
    public void sendSMS() {
        //请求发出前先将按钮显示为不可用样式
        binding.sendVerifyTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bg_verify));
        binding.sendVerifyTv.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray_color));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(APIManager.YUE_HTTPS).append("m=Safe&a=getVerificationCode");
        stringBuffer.append("&phone_no=").append(getVerifyBean().getPhone().get().trim());
        JsonRequest.get(mContext, stringBuffer.toString(), new FastJsonHttpResponseHandler<BaseBean>(mContext,BaseBean.class) {
            @Override
            public void onSuccess(int i, Header[] headers, BaseBean baseBean) {
                handleResult(i, headers, baseBean);
            }

            public void
            handleResult(int i, Header[] headers, BaseBean baseBean) {
                if (baseBean != null) {
                    //发送短信有回调，获取短信成功
                    if (baseBean.success()) {
                        // Calls onTick about every 1000 ms for 60000 ms, then calls onFinish.
                        timeCount = new CodeCountDownTimer(endTime, 1 * 1000);
                        timeCount.start();
                    } else {
                        //获取短信验证码失败，则恢复按钮初始样式
                        binding.sendVerifyTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_red));
                        binding.sendVerifyTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_color));
                    }
                    // The server message is shown for both success and failure.
                    Toast.makeText(mContext, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each tick shows the remaining whole seconds and keeps the send button disabled; finishing
     * restores the resend label, the enabled state and the red style.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture The number of millis in the future from the call
         * to {@link #start()} until the countdown is done and {@link
         * #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            binding.sendVerifyTv.setText(mContext.getResources().getString(R.string.reg_resetobtain));
            binding.sendVerifyTv.setEnabled(true);
            binding.sendVerifyTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_red));
            binding.sendVerifyTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_color));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds: 59400 ms left shows 59, and 999 ms shows 0.
            binding.sendVerifyTv.setText(String.format(mContext.getResources().getString(R.string.millis_second, millisUntilFinished / 1000)));
            binding.sendVerifyTv.setEnabled(false);
        }

    }

    public interface NextPageViewListener {
        public void callNextPagetView();
    }

    /**
     * Cancels the latest countdown so no later tick touches the binding after the view is gone;
     * does nothing if no SMS was ever sent.
     */
    public void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Red style when the code field has any characters, gray when it is empty; this only restyles
     * the submit button and never enables or disables it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                binding.submitVerifyBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_red));
                binding.submitVerifyBtn.setTextColor(ContextCompat.getColor(mContext,R.color.main_text_color));
            } else {
                binding.submitVerifyBtn.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bg_verify));
                binding.submitVerifyBtn.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray_color));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
