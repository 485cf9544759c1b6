package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): string helpers. */
public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
