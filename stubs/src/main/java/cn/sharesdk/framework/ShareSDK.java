package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

/** ShareSDK stand-in (third-party sign-in, a remote service that can't be reached here). */
public class ShareSDK {
    private static final Map<String, String[]> accounts = new HashMap<>();
    private static final Map<String, Platform> platforms = new HashMap<>();

    /** Hands a platform the account the user would sign in with (tests and the run only). */
    public static synchronized void putAccount(String platformName, String userId, String userName) {
        accounts.put(platformName, new String[]{userId, userName});
    }

    static synchronized String[] accountOf(String platformName) {
        return accounts.get(platformName);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = Wechat.NAME.equals(name) ? new Wechat() : new Platform(name) {
            };
            platforms.put(name, p);
        }
        return p;
    }

    /**
     * Ignored; ShareSDK clears web sign-in cookies when it is true.
     */
    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
