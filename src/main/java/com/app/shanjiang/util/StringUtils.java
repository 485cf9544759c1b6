/*
 * Gives a single check that is true for null and for zero-length strings.
 */
package com.app.shanjiang.util;

public class StringUtils {

    /**
     * null或空串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
