package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * NetEase IM SDK stand-in. The served SDK can't log in or send here (it needs NetEase's servers and
 * its own core process), so the client works on the in-process {@link ImServer}.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** Starts the client as a new process would: logged out, then logging in with info if given. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImServer.start(context, options);
        if (info != null) {
            ImServer.login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return ImServer.status();
    }
}
