/*
 * Main screen that starts app-wide work when it is created and routes incoming intents to chat
 * screens. onCreate activates the device and watches the "_dna" preferences until a device_id
 * appears, so the banner spread call runs once. It also records screen density, requests version
 * info, and resets shared order and list state in MainApp. parseIntent runs on creation and on
 * each onNewIntent; for logged-in users it opens a P2P session or the AV chat screen from
 * notification or jump extras. The NIM online-status observer is registered in onCreate and
 * removed in onDestroy.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.app.shanjiang.bean.SchemeBean;
import com.app.shanjiang.bean.StartResponce;
import com.app.shanjiang.bean.UserPreferenceBean;
import com.app.shanjiang.bean.VersionInfoResponce;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.nim.activity.AVChatActivity;
import com.app.shanjiang.shanyue.nim.avchat.AVChatProfile;
import com.app.shanjiang.shanyue.nim.session.SessionHelper;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.shanyue.utils.CityTools;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.util.BannerSpreadUtils;
import com.app.shanjiang.util.DANUtils;
import com.app.shanjiang.util.PersonalLinkUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.VersionManage;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.Header;

public class HomeActivity extends MainActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    Context context;
    private UserDialogFragment userfragment;
    private SharedPreferences settings;
    /**
     * Guards BannerSpreadUtils.spered, so onCreate and the preference listener together trigger it
     * at most once per activity instance.
     */
    private boolean spread = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = HomeActivity.this;
        // On a recreated activity the launch intent is swapped for an empty one, so parseIntent
        // does not act on notification or chat extras a second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        parseIntent();

        // 激活设备
        try {
            DANUtils.activatedDeviceId(HomeActivity.this);
        } catch (Exception e) {
            Logger.e("SM DNA ERROR ");
        }

        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_dna", MODE_PRIVATE);
        // Registering the listener lets a device_id written later, for example once activation
        // finishes, still trigger the spread call.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        // device_id is checked here only when SharedSetting.spered reports false; a value that
        // arrives later is caught by onSharedPreferenceChanged.
        if (!SharedSetting.spered(HomeActivity.this)) {
            try {
                String device_id = sharedPreferences.getString("device_id", "");
                if (!Util.isEmpty(device_id) && !spread) {
                    spread = true;
                    BannerSpreadUtils.spered(HomeActivity.this);
                }
            } catch (Exception e) {
                Logger.e("get device_id error ", e);
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Density is kept on the application object so other code can read it without its own
        // DisplayMetrics lookup.
        MainApp.getAppInstance().density = dm.density;

        // On API levels above 10, MODE_MULTI_PROCESS makes reads reflect writes made by other
        // processes; older levels fall back to MODE_PRIVATE.
        settings = context.getSharedPreferences("com.app.shanjiang.main.user",
                Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS
                        : Context.MODE_PRIVATE);

        getVersionInfo();

        // user_id is null when no id has been stored, and it is passed to resetOrderList as is.
        String user_id = this.settings.getString("mkf_user_id", null);

        MainApp.getAppInstance().resetOrderList(user_id);
        MainApp.getAppInstance().getSingleList(0, null, null);

        MainApp.getAppInstance().clearAllActivity(this);

        // A SchemeBean carried in the launch intent is forwarded to CommJumpPage right after
        // startup.
        SchemeBean schemeBean = (SchemeBean) getIntent().getSerializableExtra("schemeData");
        if (schemeBean != null) {
            CommJumpPage.startFromWebActivity(this, schemeBean);
        }

        // Central config links are loaded only when MainApp does not already hold them.
        if (MainApp.getAppInstance().getConfLinks() == null) {
            PersonalLinkUtils.newInstance(this).loadCenterConf();
        }

        // The translucent status bar flag is applied only from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        registerObservers(true);
        CityTools.getInstance().loadCityData(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            String device_id = sharedPreferences.getString("device_id", "");
            if (!Util.isEmpty(device_id) && !spread) {
                spread = true;
                BannerSpreadUtils.spered(HomeActivity.this);
            }
        } catch (Exception e) {
            Logger.e("get device_id error ", e);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is needed because getIntent would otherwise still return the original launch
        // intent, which parseIntent reads.
        setIntent(intent);
        parseIntent();
    }

    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            handleStatusChange(code);
        }

        public void handleStatusChange(StatusCode code) {
            // Statuses that will not log in again automatically end the NIM session through
            // Util.logoutNim.
            if (code.wontAutoLogin()) {
                Util.logoutNim();
            } else if (code == StatusCode.UNLOGIN) {
            }
        }
    };

    private void parseIntent() {
        // Nothing is parsed unless the user is logged in. Notification content is checked first,
        // so an intent carrying both it and a jump extra is handled as a notification.
        if (Util.getLoginStatus(context)) {
            if (!NimHelper.isNimLogin()) {
            }
            /*
             * 解析收到的未读消息透传或者自定义通知
             */
            Intent intent = getIntent();
            if (intent != null) {
                if (intent
                        .hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    parseNotifyIntent(intent);
                } else if (intent
                        .hasExtra("EXTRA_JUMP_P2P")
                        || intent
                        .hasExtra("INTENT_ACTION_AVCHAT")) {
                    parseNormalIntent(intent);
                }
            }
        }
    }

    private void loginNimIM() {
        NimHelper.loginNimIM(this);
    }

    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent
                .getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // With no messages, an empty intent is passed on, so showP2PMessageActivity opens nothing.
        if (messages == null || messages.size() < 1) {
            showP2PMessageActivity(new Intent());
        } else {
            // Only the first message in the list is forwarded; any further messages are dropped.
            showP2PMessageActivity(new Intent().putExtra(
                    "com.netease.nim.EXTRA.NOTIFY_CONTENT",
                    (Serializable) messages.get(0)));
        }
    }

    private void parseNormalIntent(Intent intent) {
        showP2PMessageActivity(intent);
    }

    private void showP2PMessageActivity(Intent intent) {
        if (intent
                .hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) intent
                    .getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Only P2P messages open a chat session; every other session type is ignored.
            switch (message.getSessionType()) {
                case P2P:
                    // 单点消息
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }

        } else if (intent
                .hasExtra("INTENT_ACTION_AVCHAT")) {
            // The AV chat screen is reopened only while a call is still in progress.
            if (AVChatProfile.getInstance().isAVChatting()) {
                Intent localIntent = new Intent();
                localIntent.setClass(HomeActivity.this, AVChatActivity.class);
                startActivity(localIntent);
            }
        } else if (intent
                .hasExtra("EXTRA_JUMP_P2P")) {
            // The account is read from a nested Intent stored under "data"; a missing nested
            // intent or an empty account opens nothing.
            Intent data = intent.getParcelableExtra("data");
            String account = data != null ? data.getStringExtra("account") : null;

            if (!TextUtils.isEmpty(account)) {
                SessionHelper.startP2PSession(this, account);
            }
        }
    }

    /**
     * true subscribes and false unsubscribes the same observer field, which keeps the onCreate and
     * onDestroy calls paired.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).
                observeOnlineStatus(userStatusObserver, register);
    }

    public void loadStartData() {
        // The observable is set before loadStartData is called, so the callback is in place when
        // data arrives; a null payload shows nothing.
        MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {
            @Override
            public void updateStartData(StartResponce startData) {
                if (null != startData) {
                    showUserSettingDialog(startData);
                }
            }
        });

        MainApp.getAppInstance().loadStartData();
    }

    public void showUserSettingDialog(StartResponce starData) {
        // The dialog appears only when the start data reports that preferences were not collected,
        // and it is seeded with that data's category list.
        if (!starData.isCollect()) {
            UserPreferenceBean data = new UserPreferenceBean();
            data.setCats(starData.getCats());
            showUserDialog(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    public void showUserDialog(UserPreferenceBean data) {
        try {
            userfragment = UserDialogFragment.newInstance(2.0f, data);
            userfragment
                    .setOnChangedClickListener(new UserDialogFragment.OnChangedClickListener() {
                        @Override
                        public void onChanged() {
                            Fragment temporaryFagment = getCurrentFragment();
                            if (temporaryFagment instanceof GoodsFragment) {
                                GoodsFragment goodsFragment = (GoodsFragment) temporaryFagment;
                                goodsFragment.onHeaderRefresh(null);
                            } else if (temporaryFagment instanceof MeFragment) {
                                MainApp.getAppInstance().setPreferenceSetting(true);
                            }

                        }
                    });
            userfragment.show(getSupportFragmentManager(), "userInfoDialog");
        } catch (IllegalStateException e) {
            Log.e("dialogFragment",
                    "Can not perform this action after onSaveInstanceState", e);
        }
    }

    private void getVersionInfo() {
        JPushInterface.getRegistrationID(this);

        final StringBuilder url = new StringBuilder();

        // The query carries the platform, the installed version from MainApp and the current user
        // id.
        url.append(JsonRequest.HOST).append("m=Other")
                .append("&a=version").append("&app=").append("android")
                .append("&version=").append(MainApp.getVersion())
                .append("&user_id=")
                .append(MainApp.getAppInstance().getUser_id());

        JsonRequest.get(this, url.toString(),
                new FastJsonHttpResponseHandler<VersionInfoResponce>(this,
                        VersionInfoResponce.class) {
                    @Override
                    public void onSuccess(int code, Header[] headers,
                                          VersionInfoResponce response) {
                        handleVersionResponse(code, headers, response);
                    }

                });
    }

    private void handleVersionResponse(int statusCode, Header[] headers,
                                       VersionInfoResponce response) {

        if (response == null || !response.success()) {
            return;
        }
        // Stored version info is cleared on every successful response, so it stays null unless a
        // differing version of a type other than 0 is found below.
        MainApp.getAppInstance().setVersionInfo(null);
        String now = response.getData().getNow();
        if (Util.isEmpty(now)) {
            return;
        }
        VersionInfo versionInfo;

        String current_version = Util.getVersionName(context);
        // Equal version names, ignoring case, mean no update and leave the stored info cleared.
        if (!now.equalsIgnoreCase(current_version)) {
            String remark = "";
            String[] version_s = response.getData().getRemark();

            // Remark lines are joined with "<p>" between them and none after the last:
            // {"a","b","c"} becomes "a<p>b<p>c", and an empty array leaves "".
            for (int i = 0; i < version_s.length; i++) {
                if (i == version_s.length - 1) {
                    remark += version_s[i];
                } else {
                    remark += version_s[i] + "<p>";
                }
            }
            String title = response.getData().getTitle();
            String address = response.getData().getAddress();
            int type = 0;
            if (response.getData().getType() != 0) {
                type = response.getData().getType();
            }
            versionInfo = new VersionInfo();
            versionInfo.setNow(now);
            versionInfo.setType(type);
            versionInfo.setTitle(title);
            versionInfo.setRemark(remark);
            versionInfo.setAddress(address);
            // Type 0 returns before the info is stored, so MainApp keeps null for it.
            if (type == 0) {
                return;
            }
            MainApp.getAppInstance().setVersionInfo(versionInfo);
            // The dialog is skipped in three cases: isAttetion is 1 and compare_version with the
            // saved "version" is false; compare_version with the app version is false; or type is
            // 1. So only types other than 0 and 1 can reach the dialog.
            if ((settings.getInt("isAttetion", 0) == 1 && !Util
                    .compare_version(now,
                            settings.getString("version", "")))
                    || !Util.compare_version(now, MainApp.getVersion())
                    || type == 1) {
                return;
            }
            VersionManage vManage = new VersionManage(this);
            vManage.showDialogMethod(this, versionInfo);
        }

    }

    public void loadUserPreference() {
        // The dialog is handed to the response handler, not shown here; back can cancel it, but a
        // touch outside cannot.
        CustomDialog dialog = CustomDialog.createDialog(this);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        StringBuffer sb = new StringBuffer();
        sb.append(JsonRequest.HOST)
                .append("m=Users&a=getUserInfo");
        // The device id from Util.getDeviceId is sent as the imei parameter to identify whose
        // preferences to load.
        sb.append("&imei=").append(Util.getDeviceId(HomeActivity.this));

        JsonRequest.get(HomeActivity.this, sb.toString(),
                new FastJsonHttpResponseHandler<UserPreferenceBean>(
                        HomeActivity.this, UserPreferenceBean.class, dialog) {
                    @Override
                    public void onSuccess(int code, Header[] headers,
                                          UserPreferenceBean response) {
                        handleUserPreference(code, headers, response);
                    }

                });
    }

    private void handleUserPreference(int statusCode, Header[] headers,
                                      UserPreferenceBean response) {
        // Here the server response itself becomes the dialog data, while showUserSettingDialog
        // builds new data from the start data's categories.
        if (response != null && response.success()) {
            showUserDialog(response);
        }
    }

}
