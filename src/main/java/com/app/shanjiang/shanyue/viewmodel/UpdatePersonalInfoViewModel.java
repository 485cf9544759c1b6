/*
 * Lets the user edit one profile text value (nickname, signature or best order-taking time) on a
 * shared screen, picked by the type string the caller passes in. The constructor stores the
 * activity, binding, type and starting value, then sets up the views for that type right away.
 * Later, saveUpdate reads the edit fields and validates them. It then either finishes the activity
 * when nothing changed or posts the change to the server. When the server answers with result "1",
 * the new value goes back to the caller as the "updateContent" extra and the screen closes. A type
 * string that matches no enum value leaves the views unconfigured and makes saving do nothing.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.databinding.ActivityUpdatePersonalInfoBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.StringUtils;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class UpdatePersonalInfoViewModel extends BaseViewModel implements TextWatcher {
    private Activity activity;
    private ActivityUpdatePersonalInfoBinding binding;

    /**
     * The value shown when the screen opened. saveUpdate compares the trimmed input against it to
     * decide whether to close without sending a request.
     */
    private String currentContent;

    /**
     * The raw type string. initHead, saveUpdate and the success callback each compare it with
     * equals against UpDateType.getType() to choose their branch.
     */
    private String upateType;

    /**
     * Maps each editable field to the string callers pass as the type. These strings are only
     * matched locally; the server keys sent in saveUpdate are "nick_name", "signature" and
     * "free_time".
     */
    public enum UpDateType {
        SIGN("sign"),
        NICK_NAME("nickName"),
        BEST_TAKE_ORDER_TIME("best_take_order_time");

        private String type;

        UpDateType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    private ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * Replaces the whole ObservableField object rather than setting its value.
     */
    public void setTitle(ObservableField<String> title) {
        this.title = title;
    }

    public UpdatePersonalInfoViewModel(Activity activity, ActivityUpdatePersonalInfoBinding binding, String type, String currentContent) {
        this.activity = activity;
        this.upateType = type;
        this.binding = binding;
        this.currentContent = currentContent;

        // Runs inside the constructor, so the binding passed in must already hold its inflated
        // views.
        initHead();

    }

    private void initHead() {
        // The nickname mode uses the single nickNameEt field and hides the signature layout. No
        // text listener is attached here, so the length counter is not updated.
        if (upateType.equals(UpDateType.NICK_NAME.getType())) {//昵称
            binding.nickNameEt.setVisibility(View.VISIBLE);
            binding.signLayout.setVisibility(View.GONE);
            binding.nickNameEt.setText(currentContent);
            title.set(activity.getString(R.string.update_sign));
        } else if (upateType.equals(UpDateType.SIGN.getType())) {//签名
            binding.nickNameEt.setVisibility(View.GONE);
            binding.signLayout.setVisibility(View.VISIBLE);
            // The listener is added before setText, so the prefilled text already drives the
            // counter; a five-character value shows "5/20".
            initListener();
            binding.signEt.setText(currentContent);
            title.set(activity.getString(R.string.sign));

        } else if (upateType.equals(UpDateType.BEST_TAKE_ORDER_TIME.getType())) {
            binding.nickNameEt.setVisibility(View.GONE);
            binding.signLayout.setVisibility(View.VISIBLE);
            // The starting counter text is overwritten by onTextChanged as soon as setText below
            // fires the listener.
            binding.signLenghtTv.setText("0/20");
            initListener();
            binding.signEt.setText(currentContent);
            binding.signEt.setHint(activity.getString(R.string.best_takeorder_time_exmple));
            // Caps typed input at 20 characters, which matches the fixed "/20" denominator of the
            // counter.
            binding.signEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            binding.signWaringHint.setText(activity.getString(R.string.takeorder_time_hint));
            title.set(activity.getString(R.string.best_takeorder_time));
        }
    }

    private void initListener() {
        binding.signEt.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the full current text, so the counter shows total length; typing "hello" gives
        // "5/20".
        binding.signLenghtTv.setText(String.valueOf(s.length()) + "/20");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Both fields are read and trimmed on every call, though each type uses only one. The checks
     * run in this order: unchanged closes the screen, empty shows a toast, anything else is sent.
     * Because the unchanged check comes first, an empty field with an empty starting value closes
     * the screen instead of warning.
     */
    public void saveUpdate() {
        String nickName = binding.nickNameEt.getText().toString().trim();
        String sign = binding.signEt.getText().toString().trim();
        if (upateType.equals(UpDateType.NICK_NAME.getType())) {
            if (nickName.equals(currentContent)) {
                activity.finish();
            } else if (StringUtils.isEmpty(nickName)) {
                Toast.makeText(activity, activity.getString(R.string.update_nickname_hint), Toast.LENGTH_SHORT).show();
            } else if (nickName.length() < 2 || nickName.length() > 8) {
                Toast.makeText(activity, activity.getString(R.string.nickname_lenght_hint), Toast.LENGTH_SHORT).show();
            } else {
                // "keys" tells the server which field changes, and the same key then carries the
                // new value.
                RequestParams requestParams = new RequestParams();
                requestParams.put("keys", "nick_name");
                requestParams.put("nick_name", nickName);
                submitUpateInfo(nickName, requestParams);
            }
        } else if (upateType.equals(UpDateType.SIGN.getType())) {
            if (sign.equals(currentContent)) {
                activity.finish();
            } else if (StringUtils.isEmpty(sign)) {
                Toast.makeText(activity, activity.getString(R.string.update_sign_hint), Toast.LENGTH_SHORT).show();
            } else {
                RequestParams requestParams = new RequestParams();
                requestParams.put("keys", "signature");
                requestParams.put("signature", sign);
                submitUpateInfo(sign, requestParams);
            }
        } else if (upateType.equals(UpDateType.BEST_TAKE_ORDER_TIME.getType())) {
            if (sign.equals(currentContent)) {
                activity.finish();
            } else if (StringUtils.isEmpty(sign)) {
                Toast.makeText(activity, activity.getString(R.string.update_best_takeorder_time_hint), Toast.LENGTH_SHORT).show();
            } else {
                RequestParams requestParams = new RequestParams();
                requestParams.put("keys", "free_time");
                requestParams.put("free_time", sign);
                submitUpateInfo(sign, requestParams);
            }
        }
    }


    /**
     * Posts to YUE_HOST with "m=user&a=changeUserInfo" appended and shows a saving progress dialog
     * from BaseViewModel. content is final so the anonymous callback can return it to the caller.
     */
    private void submitUpateInfo(final String content, RequestParams requestParams) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(JsonRequest.YUE_HOST).append("m=user&a=changeUserInfo");
        JsonRequest.post(MainApp.getAppInstance(), urlBuffer.toString(), requestParams
                , new FastJsonHttpResponseHandler(MainApp.getAppInstance(), BaseBean.class
                        , getProgressDialog((Activity) activity, activity.getString(R.string.saveing))) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, Object response) {
                        // The handler was built with BaseBean.class, so the parsed response is
                        // cast to it.
                        onBeanReceived(statusCode, headers, (BaseBean) response);
                    }

                    public void onBeanReceived(int statusCode, Header[] headers, BaseBean response) {

                        if (response != null) {
                            // Only result "1" counts as success. The server message is shown as a
                            // toast either way, and a null response is ignored without any
                            // feedback.
                            if (response.getResult().equals("1")) {
                                Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // Every branch puts the same extra. A type matching none of them
                                // sets no result, but the activity still finishes below.
                                if (upateType.equals(UpDateType.NICK_NAME.getType())) {
                                    intent.putExtra("updateContent", content);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                } else if (upateType.equals(UpDateType.SIGN.getType())) {
                                    intent.putExtra("updateContent", content);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                } else if (upateType.equals(UpDateType.BEST_TAKE_ORDER_TIME.getType())) {
                                    intent.putExtra("updateContent", content);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                }
                                activity.finish();
                            } else {
                                Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


}
