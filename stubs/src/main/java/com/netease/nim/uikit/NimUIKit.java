package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * NetEase IM UI kit stand-in (the app used its own fork, which is not served): settings of the kit
 * and the entries to its plain chat screen, {@link MessageActivity}, on the IM stand-in.
 */
public final class NimUIKit {
    private static Context context;
    private static String account;
    private static LocationProvider locationProvider;
    private static OrderProvider orderProvider;
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization teamCustomization;
    static MsgRevokeFilter msgRevokeFilter;
    static SessionEventListener sessionListener;
    static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();

    /**
     * This stub only keeps the application context, unlike the real NimUIKit.init, which also sets
     * up the kit's caches and storage before any chat screen opens.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setOrderProvider(OrderProvider provider) {
        orderProvider = provider;
    }

    public static OrderProvider getOrderProvider() {
        return orderProvider;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization c) {
        p2pCustomization = c;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization c) {
        teamCustomization = c;
    }

    /** The plain chat screen forwards no messages, so it needs no filter. */
    public static void setMsgForwardFilter(MsgForwardFilter filter) {
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** Logs in to IM; on success the account is the kit's. */
    public static InvocationFuture<LoginInfo> doLogin(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        InvocationFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(info);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                account = result.getAccount();
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return future;
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        startChatting(context, account, SessionTypeEnum.P2P, p2pCustomization, anchor);
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        startChatting(context, tid, SessionTypeEnum.Team, teamCustomization, anchor);
    }

    public static void startChatting(Context context, String id, SessionTypeEnum type, SessionCustomization customization, IMMessage anchor) {
        startChatting(context, id, type, customization, null, anchor);
    }

    public static void startChatting(Context context, String id, SessionTypeEnum type, SessionCustomization customization,
                                     Class<? extends Activity> backToClass, IMMessage anchor) {
        MessageActivity.start(context, id, type, customization, backToClass, anchor);
    }

    /** The stand-in knows no teams (see TeamDataCache), so there is no team to show. */
    public static void startTeamInfo(Context context, String tid) {
    }
}
