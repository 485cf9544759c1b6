/*
 * Login screen fragment: the log-in button checks the phone and password fields and posts them,
 * with the app channel as source, to the Users login endpoint. The QQ, Weibo and WeChat buttons
 * pass the matching ShareSDK platform to the host LoginActivity's authorize. On a successful
 * response the returned user data is marked for auto-login and passed to loginNimIM and then
 * LoginSuccData. A failed response shows the server message as a toast.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.LoginResponce;
import com.app.shanjiang.bean.OtherLoginResponce;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 登录：手机号和密码，或第三方账号（QQ、微博、微信）
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private CustomDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        phoneEdit = (EditText) view.findViewById(R.id.login_phone);
        passwordEdit = (EditText) view.findViewById(R.id.login_password);
        view.findViewById(R.id.btn_do_login).setOnClickListener(this);
        view.findViewById(R.id.login_qq).setOnClickListener(this);
        view.findViewById(R.id.login_weibo).setOnClickListener(this);
        view.findViewById(R.id.login_wechat).setOnClickListener(this);
        // Created along with the view and handed to the response handler in login.
        progressDialog = CustomDialog.createDialog(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // Casts without a check, so the host must be a LoginActivity.
        LoginActivity activity = (LoginActivity) getActivity();
        switch (v.getId()) {
            case R.id.btn_do_login:
                // Hides the keyboard before any validation toast or request.
                Util.hidekeyboard(activity, passwordEdit);
                login();
                break;
            case R.id.login_qq:
                activity.authorize(ShareSDK.getPlatform("QZone"));
                break;
            case R.id.login_weibo:
                activity.authorize(ShareSDK.getPlatform("SinaWeibo"));
                break;
            case R.id.login_wechat:
                activity.authorize(ShareSDK.getPlatform(Wechat.NAME));
                break;
            default:
                break;
        }
    }

    private void login() {
        // Only the phone is trimmed; the password is sent as typed, so spaces in it count.
        final String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // The empty checks run in order: with both fields blank, only the phone toast appears.
        if (phone.length() == 0) {
            Toast.makeText(getActivity(), R.string.login_phone_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() == 0) {
            Toast.makeText(getActivity(), R.string.login_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("source", Util.getChannel(getActivity()));
        progressDialog.setMessage(getString(R.string.login_loading));
        JsonRequest.post(getActivity(), JsonRequest.HOST + "m=Users&a=login", params,
                new FastJsonHttpResponseHandler<OtherLoginResponce>(getActivity(), OtherLoginResponce.class, progressDialog) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, OtherLoginResponce responce) {
                        // Drops the response when it is null or the fragment has left its
                        // activity, so no toast or cast runs against a null activity.
                        if (responce == null || getActivity() == null) {
                            return;
                        }
                        if (responce.success()) {
                            LoginResponce data = responce.getData();
                            // Set on the returned data before both activity calls, so each of them
                            // sees it.
                            data.setAutoLogin(true);
                            LoginActivity activity = (LoginActivity) getActivity();
                            // IM login is called before LoginSuccData, which also gets the trimmed
                            // phone from the form.
                            activity.loginNimIM(data.getUserId(), data);
                            activity.LoginSuccData(data.getUserId(), phone, false, data);
                        } else {
                            // Any non-success response shows the server's own message.
                            Toast.makeText(getActivity(), responce.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
