/*
 * All accounts, messages, unread marks and the login state live in static fields of this one
 * process and are lost when it ends, whereas the real IM service keeps them on NetEase's remote
 * servers and reaches them over the network.
 */
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for NetEase's IM server and this process's connection to it, neither of which can be
 * reached here. Server side: the accounts the backend stand-in hands out ({@link #register}) and
 * every message. Client side: the one account logged in in this process, its status and observers.
 * The backend stand-in or a test may {@link #send} a message as another account.
 */
public final class ImServer {
    public static final String STATUS = "status", RECENT = "recent", REVOKE = "revoke", CALL = "call";

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static final List<IMMessage> messages = new ArrayList<>();
    /** uuid -> the accounts that still see the message. */
    private static final Map<String, Set<String>> seers = new HashMap<>();
    /** uuids of messages their receiver has not read. */
    private static final Set<String> unread = new HashSet<>();
    private static final Map<String, List<Observer<Object>>> observers = new HashMap<>();
    private static Handler handler;
    private static Context context;
    private static SDKOptions options;
    private static String account;
    private static String chatting;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser parser;

    // ---- server side ----

    /** Creates or updates an IM account; a client logs in with this account and token. */
    public static synchronized void register(String account, String token, String name, String avatar, int gender) {
        tokens.put(account, token);
        users.put(account, new NimUserInfo(account, name, avatar, GenderEnum.valueOf(gender)));
    }

    /** Forgets all accounts and messages (a test's fresh server). */
    public static synchronized void reset() {
        tokens.clear();
        users.clear();
        messages.clear();
        seers.clear();
        unread.clear();
    }

    /** Sends a text message from one account to another, as that account's client would. */
    public static void send(String from, String to, String text) {
        deliver(new IMMessage(from, to, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null, null));
    }

    /** Sends a custom message whose attachment is the JSON the receiver's parser reads. */
    public static void sendCustom(String from, String to, String json) {
        deliver(new IMMessage(from, to, SessionTypeEnum.P2P, MsgTypeEnum.custom, null, null, json));
    }

    public static synchronized NimUserInfo userInfo(String account) {
        return users.get(account);
    }

    /** Stores msg for its sender and receiver and tells the logged-in client. */
    public static InvocationFuture<Void> deliver(final IMMessage msg) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        boolean mine, toMe;
        synchronized (ImServer.class) {
            messages.add(msg);
            seers.put(msg.getUuid(), new HashSet<>(Arrays.asList(msg.getFromAccount(), msg.getToAccount())));
            toMe = msg.getToAccount().equals(account);
            mine = toMe || msg.getFromAccount().equals(account);
            if (!(toMe && msg.getFromAccount().equals(chatting))) {
                unread.add(msg.getUuid());
            }
        }
        if (mine) {
            notify(RECENT, queryRecentContacts());
        }
        if (toMe && !msg.getFromAccount().equals(chatting)) {
            post(new Runnable() {
                @Override
                public void run() {
                    notifyStatusBar(msg);
                }
            });
        }
        // The request counts as successful as soon as the message is stored here, so a send can
        // never fail or wait on the network as it can with the real servers.
        future.finish(200, null);
        return future;
    }

    // ---- client side ----

    /** A new process: nobody logged in, no observers. */
    static synchronized void start(Context c, SDKOptions o) {
        context = c.getApplicationContext();
        options = o;
        account = null;
        chatting = null;
        status = StatusCode.UNLOGIN;
        parser = null;
        observers.clear();
    }

    public static synchronized String account() {
        return account;
    }

    static synchronized StatusCode status() {
        return status;
    }

    /** Logs in when the token is the one registered for the account. */
    public static InvocationFuture<LoginInfo> login(LoginInfo info) {
        InvocationFuture<LoginInfo> future = new InvocationFuture<>();
        boolean ok;
        synchronized (ImServer.class) {
            String token = info == null ? null : tokens.get(info.getAccount());
            // The token is checked against the one register stored in this process, whereas the
            // real SDK sends the login to NetEase's servers to be checked there.
            ok = token != null && token.equals(info.getToken());
            account = ok ? info.getAccount() : null;
        }
        setStatus(ok ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
        future.finish(ok ? 200 : 401, ok ? info : null);
        return future;
    }

    public static void logout() {
        synchronized (ImServer.class) {
            account = null;
            chatting = null;
        }
        setStatus(StatusCode.UNLOGIN);
    }

    private static void setStatus(StatusCode code) {
        synchronized (ImServer.class) {
            status = code;
        }
        notify(STATUS, code);
    }

    @SuppressWarnings("unchecked")
    public static synchronized void observe(String kind, Observer<?> observer, boolean register) {
        List<Observer<Object>> list = observers.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(kind, list);
        }
        list.remove(observer);
        if (register) {
            list.add((Observer<Object>) observer);
        }
    }

    /** Hands event to the observers of kind on the main thread. */
    public static void notify(String kind, final Object event) {
        final List<Observer<Object>> list;
        synchronized (ImServer.class) {
            list = observers.containsKey(kind) ? new ArrayList<>(observers.get(kind)) : new ArrayList<Observer<Object>>();
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (Observer<Object> o : list) {
                    o.onEvent(event);
                }
            }
        });
    }

    public static synchronized void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    public static synchronized void setParser(MsgAttachmentParser p) {
        parser = p;
    }

    public static synchronized MsgAttachment parse(String json) {
        return parser == null ? null : parser.parse(json);
    }

    private static boolean visible(IMMessage m) {
        return account != null && seers.get(m.getUuid()).contains(account);
    }

    /** The logged-in account's messages of one session, oldest first. */
    public static synchronized List<IMMessage> sessionMessages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : messages) {
            if (visible(m) && m.getSessionType() == type && m.getSessionId().equals(sessionId)) {
                out.add(m);
            }
        }
        return out;
    }

    public static synchronized List<IMMessage> byUuid(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (IMMessage m : messages) {
            if (visible(m) && uuids.contains(m.getUuid())) {
                out.add(m);
            }
        }
        return out;
    }

    /** One entry per session of the logged-in account, latest first, with its unread count. */
    public static synchronized List<RecentContact> queryRecentContacts() {
        Map<String, IMMessage> last = new LinkedHashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        for (IMMessage m : messages) {
            if (visible(m)) {
                last.remove(m.getSessionId());
                last.put(m.getSessionId(), m);
                if (unread.contains(m.getUuid()) && account.equals(m.getToAccount())) {
                    Integer n = counts.get(m.getSessionId());
                    counts.put(m.getSessionId(), n == null ? 1 : n + 1);
                }
            }
        }
        List<RecentContact> out = new ArrayList<>();
        for (IMMessage m : last.values()) {
            Integer n = counts.get(m.getSessionId());
            out.add(0, new RecentContact(m.getSessionId(), m.getSessionType(), m, n == null ? 0 : n));
        }
        return out;
    }

    public static int totalUnread() {
        int total = 0;
        for (RecentContact c : queryRecentContacts()) {
            total += c.getUnreadCount();
        }
        return total;
    }

    /** The session on screen (null for none): its messages count as read and raise no notification. */
    public static void setChatting(String sessionId) {
        synchronized (ImServer.class) {
            chatting = sessionId;
            if (sessionId == null) {
                return;
            }
            for (IMMessage m : messages) {
                if (visible(m) && sessionId.equals(m.getSessionId())) {
                    unread.remove(m.getUuid());
                }
            }
        }
        notify(RECENT, queryRecentContacts());
    }

    /** Saves a message that only the logged-in account sees. */
    public static void saveLocal(IMMessage msg, boolean notify) {
        synchronized (ImServer.class) {
            messages.add(msg);
            seers.put(msg.getUuid(), new HashSet<>(Collections.singleton(account)));
        }
        if (notify) {
            notify(RECENT, queryRecentContacts());
        }
    }

    /** Drops the session's history for the logged-in account only. */
    public static void clear(String sessionId, SessionTypeEnum type) {
        synchronized (ImServer.class) {
            for (IMMessage m : sessionMessages(sessionId, type)) {
                Set<String> s = seers.get(m.getUuid());
                s.remove(account);
                if (s.isEmpty()) {
                    messages.remove(m);
                }
            }
        }
        notify(RECENT, queryRecentContacts());
    }

    /** Takes the message back from both sides. */
    public static InvocationFuture<Void> revoke(IMMessage msg) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        IMMessage found = null;
        synchronized (ImServer.class) {
            for (IMMessage m : messages) {
                if (m.getUuid().equals(msg.getUuid()) && m.getFromAccount().equals(account)) {
                    found = m;
                }
            }
            messages.remove(found);
        }
        if (found != null) {
            notify(REVOKE, found);
            notify(RECENT, queryRecentContacts());
        }
        future.finish(found == null ? 404 : 200, null);
        return future;
    }

    private static void notifyStatusBar(IMMessage msg) {
        StatusBarNotificationConfig cfg = options == null ? null : options.statusBarNotificationConfig;
        if (cfg == null || cfg.notificationEntrance == null) {
            return;
        }
        String nick = msg.getFromNick();
        String text = options.messageNotifierCustomization == null ? null
                : options.messageNotifierCustomization.makeNotifyContent(nick, msg);
        if (text == null) {
            text = msg.getContent() == null ? "[消息]" : msg.getContent();
        }
        ArrayList<IMMessage> list = new ArrayList<>(Collections.singletonList(msg));
        Intent intent = new Intent(context, cfg.notificationEntrance)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", list)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("nim", "消息", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, "nim");
        } else {
            b = new Notification.Builder(context);
        }
        b.setSmallIcon(cfg.notificationSmallIconId != 0 ? cfg.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(nick).setContentText(text).setContentIntent(pi).setAutoCancel(true);
        nm.notify(msg.getSessionId().hashCode(), b.build());
    }
}
