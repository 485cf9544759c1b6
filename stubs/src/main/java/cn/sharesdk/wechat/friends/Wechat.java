package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** ShareSDK stand-in (third-party sign-in, a remote service that can't be reached here): WeChat sign-in. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
