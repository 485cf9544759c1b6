/*
 * Logs a test user in by posting phone and password through the app's own JsonRequest.post, so the
 * session cookie ends up where the app's HTTP client keeps it. It then writes the given user id
 * into SharedSetting and the MainApp instance. That id is never read from the login answer, so
 * callers must pass the id that belongs to the phone.
 */
package com.app.shanjiang;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.SharedSetting;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.util.concurrent.atomic.AtomicBoolean;

/** Logs the app in as a seed user: the session cookie the way the app's client keeps it, and the user id. */
public final class TestLogin {
    private TestLogin() {
    }

    public static void as(String phone, String password, String userId) {
        MainApp app = MainApp.getAppInstance();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        AtomicBoolean done = new AtomicBoolean();
        JsonRequest.post(app, JsonRequest.HOST + "m=Users&a=login", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, String body) {
                done.set(true);
            }

            @Override
            public void onFailure(int status, Header[] headers, String body, Throwable e) {
                // A failed login also ends the wait, and the user id below is still set.
                done.set(true);
            }
        });
        TestHttp.waitFor(done::get);
        SharedSetting.setUser_id(app, userId);
        app.setUser_id(userId);
    }
}
