package cn.sharesdk.framework;

import java.util.HashMap;

/** ShareSDK stand-in (third-party sign-in, a remote service that can't be reached here): the outcome of a sign-in. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
