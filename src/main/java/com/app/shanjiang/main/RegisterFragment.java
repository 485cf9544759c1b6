/*
 * Registers a new account. The button checks phone and password input locally, then posts them
 * with the app channel as source. On a successful reply it asks the hosting LoginActivity to
 * switch to its login view. Validation errors and the server's message are shown as toasts.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.BaseBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 注册：手机号和两次输入的密码；注册成功后转到登录
 */
public class RegisterFragment extends Fragment implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private CustomDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_fragment, container, false);
        phoneEdit = (EditText) view.findViewById(R.id.reg_phone);
        passwordEdit = (EditText) view.findViewById(R.id.reg_password);
        passwordAgainEdit = (EditText) view.findViewById(R.id.reg_password_again);
        view.findViewById(R.id.btn_do_register).setOnClickListener(this);
        progressDialog = CustomDialog.createDialog(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every tap, even when validation then fails.
        Util.hidekeyboard(getActivity(), passwordAgainEdit);
        String phone = phoneEdit.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count toward its length and
        // must match in both fields.
        String password = passwordEdit.getText().toString();
        // Zero means no error, since Android resource ids are never zero; the checks run in the
        // order phone, length, match, and the first failing one wins.
        int error = 0;
        // Only the length is checked: any 11-character phone passes, and with a valid phone a
        // 5-character password fails even when both entries match.
        if (phone.length() != 11) {
            error = R.string.error_phone;
        } else if (password.length() < 6) {
            error = R.string.register_password_short;
        } else if (!password.equals(passwordAgainEdit.getText().toString())) {
            error = R.string.register_password_differ;
        }
        if (error != 0) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("source", Util.getChannel(getActivity()));
        progressDialog.setMessage(getString(R.string.loading_commit));
        JsonRequest.post(getActivity(), JsonRequest.HOST + "m=Users&a=register", params,
                new FastJsonHttpResponseHandler<BaseBean>(getActivity(), BaseBean.class, progressDialog) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, BaseBean bean) {
                        // Returns quietly when the reply could not be parsed or the fragment was
                        // detached while the request ran.
                        if (bean == null || getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                        // The message is shown on success and on failure; only success casts the
                        // host to LoginActivity, so this fragment must be hosted by one.
                        if (bean.success()) {
                            ((LoginActivity) getActivity()).loginView(true);
                        }
                    }
                });
    }
}
