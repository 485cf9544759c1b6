/*
 * Shows a dialog that cannot be cancelled and asks for an invite code; its title is the tip of the
 * IssuedTabBean given to newInstance. The submit button only checks that the field is not empty,
 * then calls the registered OnSubmitClickListener. Sending the code is a separate step,
 * submitCode. For users already marked issued or of BABY type, submitCode just closes the dialog;
 * for everyone else it sends a verification request. A successful reply marks the user issued in
 * SYUserInfoCache, closes the dialog and starts the NIM login.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.model.IssuedTabBean;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.shanyue.user.SYUserInfoCache;
import com.app.shanjiang.shanyue.user.UserTypeEnum;

import org.apache.http.Header;

/**
 * 邀请码输入验证dialog
 */
public class VerificationDialogFragment extends DialogFragment implements View.OnClickListener{

    public static final String TAG = "VerificationDialogFragment";

    private EditText inputCode;
    /**
     * Public and settable; if left null, a valid submit does nothing.
     */
    public OnSubmitClickListener mOnSubmitClickListener;
    /**
     * Captured in onCreateView and used for toasts, the user cache and the request. validateInfo
     * and submitCode therefore need the view to have been created first.
     */
    private Context mContext;

    public OnSubmitClickListener getOnSubmitClickListener() {
        return mOnSubmitClickListener;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.mOnSubmitClickListener = onSubmitClickListener;
    }


    public interface OnSubmitClickListener {
        void execute();   //执行
    }

    public static VerificationDialogFragment newInstance(IssuedTabBean issuedTabBean){
        VerificationDialogFragment verificationDialogFragment = new VerificationDialogFragment();
        Bundle bundle = new Bundle();
        // The bean is kept in the arguments so it survives fragment recreation; onCreateView reads
        // it back under the same key.
        bundle.putSerializable("VerificationDialogFragment",issuedTabBean);
        verificationDialogFragment.setArguments(bundle);
        verificationDialogFragment.setCancelable(false);    //设置不能取消
        verificationDialogFragment.setArguments(bundle);//设置参数
        return verificationDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        // Falls back to the application context so later toasts and requests still have a context
        // to use.
        if(mContext==null){
            mContext = MainApp.getAppInstance().getApplicationContext();
        }
        IssuedTabBean issuedTabBean = (IssuedTabBean) getArguments().getSerializable("VerificationDialogFragment");
        View view = inflater.inflate(R.layout.varification_dialog, container, false);

        initView(view,issuedTabBean);

        return view;
    }

    /**
     * 布局和数据加载
     */
    private void initView(View rootView,IssuedTabBean issuedTabBean){
        rootView.findViewById(R.id.submit_btn).setOnClickListener(this);
        inputCode = (EditText) rootView.findViewById(R.id.input_code_edit);
        TextView title_tv = (TextView) rootView.findViewById(R.id.title_tv);
        // The bean is not null-checked here, so newInstance must receive one with a tip.
        title_tv.setText(issuedTabBean.getTip());

    }




    //验证
    public boolean validateInfo(){
        String code = inputCode.getText().toString();
        // Only a fully empty field is rejected; whitespace counts as input. A rejection shows a
        // short toast with the hint text.
        if (code == null || "".equals(code)) {
            Toast.makeText(mContext, getString(R.string.vari_code_hint), Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.submit_btn == view.getId()) {

            if (!validateInfo()) {
                return;
            }

            if (mOnSubmitClickListener != null) {
                mOnSubmitClickListener.execute();
            }

        }
    }


    public void submitCode() {

        UserTypeEnum userType = SYUserInfoCache.getInstance().getUserType(mContext);
        // Users already marked issued, or of BABY type, skip verification and the dialog just
        // closes.
        if (SYUserInfoCache.getInstance().isYueIssued(mContext) || UserTypeEnum.BABY.equals(userType)) {
            dismiss();
        } else {
            if (validateInfo()) {
                // Builds a GET url on top of YUE_HOST. For example, code ABC123 gives YUE_HOST
                // followed by m=User&a=verifyInviteCode&code=ABC123, with the code text appended
                // exactly as typed.
                StringBuilder builder = new StringBuilder(JsonRequest.YUE_HOST);
                builder.append("m=User&a=verifyInviteCode");
                builder.append("&code=").append(inputCode.getText());

                JsonRequest.get(mContext, builder.toString(), new VerifyCodeHandler(mContext, BaseBean.class));
            }
        }

    }

    private class VerifyCodeHandler extends FastJsonHttpResponseHandler {

        public VerifyCodeHandler(Context context, Class<BaseBean> targetClass) {
            super(context, targetClass);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object response) {
            BaseBean obj = (BaseBean) response;
            handleVerifyResult(statusCode, headers, obj);
        }

        public void handleVerifyResult(int statusCode, Header[] headers, BaseBean baseBean) {
            // A null reply is ignored and the dialog stays open with no message.
            if (baseBean == null)
                return;
            if (baseBean.success()) {
                SYUserInfoCache.getInstance().setYueIssued(VerificationDialogFragment.this.mContext, true);
                // The reply can arrive after the activity has saved its state, when a plain
                // dismiss would throw, so state loss is allowed.
                VerificationDialogFragment.this.dismissAllowingStateLoss();
                //执行登陆操作
                NimHelper.loginNimIM(VerificationDialogFragment.this.mContext);
            } else {
                // On failure the server's message is shown and the dialog stays open for another
                // attempt.
                Toast.makeText(VerificationDialogFragment.this.mContext, baseBean.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

}
