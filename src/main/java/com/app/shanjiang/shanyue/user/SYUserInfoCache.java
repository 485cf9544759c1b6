/*
 * Keeps the logged-in user's session and profile in the private SharedPreferences file SY_USER
 * through one shared instance. Account, token and user id are AES-encrypted with the key array
 * before storing and decrypted on read. Nickname, avatar, sex, user type and the boolean flags are
 * stored as plain values. getUserInfo returns a live SYUserInfo view over these getters,
 * createUserInfo builds a fixed snapshot to hand to the setters, and NIM profile lookups go
 * through the decrypted account.
 */
package com.app.shanjiang.shanyue.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.shanjiang.shanyue.model.SYUserInfo;
import com.app.shanjiang.util.AESCrypt;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;

import java.security.GeneralSecurityException;

public class SYUserInfoCache {

    public static final String SY_USER = "com.app.shanyue.user";

    /**
     * Passed to AESCrypt as String.valueOf(key) for every encrypt and decrypt. Changing it leaves
     * earlier stored account, token and user id values undecryptable, and decrypt then logs the
     * failure and returns an empty string.
     */
    public char[] key = {'K', 'E', 'Y', '_', 'H', 'E', 'R', 'E', '!'};

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization runs that creation once.
     */
    static class InstanceHolder {

        final static SYUserInfoCache instance = new SYUserInfoCache();
    }

    public static SYUserInfoCache getInstance() {

        return InstanceHolder.instance;
    }

    public NimUserInfo getNimUserInfo(Context context) {
        // Looks up the profile in the NIM SDK cache by the decrypted account that setNimUserInfo
        // or setAccount stored.
        return NimUserInfoCache.getInstance().getNimUserInfo(getAccount(context));
    }

    public boolean isLogin(Context context) {
        SYUserInfo syUserInfo = getUserInfo(context);
        // getUserId yields an empty string for a missing or undecryptable id, so this is true only
        // when a decryptable, non-empty user id is stored.
        return syUserInfo != null && syUserInfo.getUserId() != null && !"".equals(syUserInfo.getUserId());
    }

    public boolean isUserInfoComplete(Context context) {
        SYUserInfo info = getUserInfo(context);
        // True when the stored nickname is non-empty; otherwise it falls back to the NIM profile
        // and is true only if that exists with a non-empty name.
        if (info == null || TextUtils.isEmpty(info.getNickName())) {
            NimUserInfo nimUserInfo = getNimUserInfo(context);
            return nimUserInfo == null ? false : TextUtils.isEmpty(nimUserInfo.getName()) ? false : true;
        }
        return true;
    }

    public SYUserInfo getUserInfo(final Context context) {
        // Each getter reads preferences at call time, so the returned object reflects later writes
        // and clearCache instead of holding a snapshot.
        SYUserInfo info = new SYUserInfo() {

            @Override
            public String getAccount() {
                return SYUserInfoCache.getInstance().getAccount(context);
            }

            @Override
            public String getToken() {
                return SYUserInfoCache.getInstance().getToken(context);
            }

            @Override
            public String getUserId() {
                return SYUserInfoCache.getInstance().getUserId(context);
            }

            @Override
            public String getNickName() {
                return SYUserInfoCache.getInstance().getNickName(context);
            }

            @Override
            public UserTypeEnum getUserType() {
                return SYUserInfoCache.getInstance().getUserType(context);
            }

            @Override
            public boolean autoLogin() {
                return SYUserInfoCache.getInstance().autoLogin(context);
            }

            @Override
            public boolean isUserInfoComplete() {
                return SYUserInfoCache.getInstance().isUserInfoComplete(context);
            }

            @Override
            public boolean isFrozen() {
                return SYUserInfoCache.getInstance().isFrozen(context);
            }

            @Override
            public String getAvatar() {
                return SYUserInfoCache.getInstance().getAvater(context);
            }

            @Override
            public boolean isVerifyPhone() {
                return SYUserInfoCache.getInstance().isVerifyPhone(context);
            }

            @Override
            public NimUserInfo getNimUserInfo() {
                return NimUserInfoCache.getInstance().getNimUserInfo(SYUserInfoCache.getInstance().getAccount(context));
            }
        };
        return info;
    }

    public SYUserInfo createUserInfo(final String userId, final String account, final boolean autoLogin, final String nickName,
                                     final String avatar, final String token, final int userType) {
        // Holds the arguments as fixed values. isUserInfoComplete, isFrozen and isVerifyPhone
        // always return false and getNimUserInfo returns null, so this object suits passing to the
        // setters, not reading profile state.
        SYUserInfo info = new SYUserInfo() {

            @Override
            public String getAccount() {
                return account;
            }

            @Override
            public String getToken() {
                return token;
            }

            @Override
            public String getUserId() {
                return userId;
            }

            @Override
            public String getNickName() {
                return nickName;
            }

            @Override
            public UserTypeEnum getUserType() {
                return UserTypeEnum.genderOfValue(userType);
            }

            @Override
            public boolean autoLogin() {
                return autoLogin;
            }

            @Override
            public boolean isUserInfoComplete() {
                return false;
            }

            @Override
            public boolean isFrozen() {
                return false;
            }

            @Override
            public String getAvatar() {
                return avatar;
            }

            @Override
            public boolean isVerifyPhone() {
                return false;
            }

            @Override
            public NimUserInfo getNimUserInfo() {
                return null;
            }
        };
        return info;
    }

    public void setNimUserInfo(Context context, SYUserInfo info) {
        try {
            // Both values are encrypted before the editor runs, so a GeneralSecurityException from
            // either skips the write entirely; otherwise account and token are committed together.
            String encryptAccount = AESCrypt.encrypt(String.valueOf(key), info.getAccount());
            String encryptTokent = AESCrypt.encrypt(String.valueOf(key), info.getToken());
            context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE)
                    .edit()
                    .putString("account", encryptAccount)
                    .putString("token", encryptTokent)
                    .commit();
        } catch (GeneralSecurityException ex) {
            Logger.e("setUserInfo error" + ex.getMessage());
        }
    }

    public void setUserInfo(Context context, SYUserInfo info) {
        try {
            // Writes only the encrypted user id and the autoLogin flag; the other fields of info
            // are ignored.
            String encryptUserId = AESCrypt.encrypt(String.valueOf(key), info.getUserId());
            context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE)
                    .edit()
                    .putString("userId", encryptUserId)
                    .putBoolean("autoLogin", info.autoLogin())
                    .commit();
        } catch (GeneralSecurityException ex) {
            Logger.e("setUserInfo error" + ex.getMessage());
        }
    }

    public void clearCache(Context context) {
        try {
            // putString with null removes that key, so later reads return their defaults. userType
            // becomes -1 rather than the read default 0, and yueIssued and sex are not reset.
            context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE)
                    .edit()
                    .putString("userId", null)
                    .putString("account", null)
                    .putBoolean("autoLogin", false)
                    .putBoolean("frozen", false)
                    .putBoolean("verifyPhone", false)
                    .putString("avater", null)
                    .putString("nickName", null)
                    .putString("token", null)
                    .putInt("userType", -1)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        String enValue = prefs.getString("userId", "");
        // An empty stored value skips AESCrypt inside decrypt and comes back as an empty string.
        return decrypt(String.valueOf(key), enValue);
    }

    public void setUserId(Context context, String userId) {
        // If encryption fails, encrypt returns an empty string and that is stored, which then
        // reads back as empty.
        String enCode = encrypt(String.valueOf(key), userId);
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE)
                .edit()
                .putString("userId", enCode)
                .commit();
    }

    public String getNickName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        // Stored unencrypted, unlike the user id, account and token.
        return prefs.getString("nickName", "");
    }

    public void setNickName(Context context, String name) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE)
                .edit()
                .putString("nickName", name)
                .commit();
    }

    public String getAccount(Context context) {
        String enValue = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).getString("account", "");
        return decrypt(String.valueOf(key), enValue);
    }

    public void setAccount(Context context, String account) {
        String enCode = encrypt(String.valueOf(key), account);
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putString("account", enCode).commit();
    }

    public boolean isYueIssued(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        // Defaults to false and survives clearCache; IssuedYueTab uses it to skip its request.
        return prefs.getBoolean("yueIssued", false);
    }

    public void setYueIssued(Context context, boolean issued) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putBoolean("yueIssued", issued).commit();
    }

    public boolean isFrozen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        return prefs.getBoolean("frozen", false);
    }

    public void setFrozen(Context context, boolean frozen) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putBoolean("frozen", frozen).commit();
    }

    public boolean isVerifyPhone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        return prefs.getBoolean("verifyPhone", false);
    }

    public void setVerifyPhone(Context context, boolean verifyPhone) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putBoolean("verifyPhone", verifyPhone).commit();
    }

    public boolean autoLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        // Defaults to false; setUserInfo also writes this key.
        return prefs.getBoolean("autoLogin", false);
    }

    public void setAutoLogin(Context context, boolean autoLogin) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putBoolean("autoLogin", autoLogin).commit();
    }

    public String getAvater(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        // Reads the "avater" key, the same one setAvater writes and clearCache removes.
        return prefs.getString("avater", "");
    }

    public void setAvater(Context context, String avater) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putString("avater", avater).commit();
    }

    public String getSex(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        return prefs.getString("sex", "");
    }

    public void setSex(Context context, String sex) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putString("sex", sex).commit();
    }

    public String getToken(Context context) {
        String enValue = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).getString("token", "");
        return decrypt(String.valueOf(key), enValue);
    }

    public void setToken(Context context, String token) {
        String enCode = encrypt(String.valueOf(key), token);
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putString("token", enCode).commit();
    }

    public UserTypeEnum getUserType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE);
        // Reads 0 when nothing was stored and -1 after clearCache; both go through
        // UserTypeEnum.genderOfValue.
        return UserTypeEnum.genderOfValue(prefs.getInt("userType", 0));
    }

    public void setUserType(Context context, int userType) {
        context.getSharedPreferences(SY_USER, Activity.MODE_PRIVATE).edit().putInt("userType", userType).commit();
    }

    private static String decrypt(String keyword, String decryptInfo) {
        String deValue = "";
        // Empty or missing input returns at once without calling AESCrypt.
        if (TextUtils.isEmpty(decryptInfo)) {
            return "";
        }
        try {
            // A GeneralSecurityException is logged and the empty deValue returned, so callers
            // cannot tell a failed decryption from a missing value.
            deValue = AESCrypt.decrypt(String.valueOf(keyword), decryptInfo);
        } catch (GeneralSecurityException e) {
            Logger.e("解密　SYUserInfoCache AESCrypt.decrypt ERROR ", e);
        }
        return deValue;
    }

    private static String encrypt(String keyword, String info) {
        String enCode = "";
        try {
            // On failure this returns an empty string, which the setters then store in place of
            // the value.
            enCode = AESCrypt.encrypt(String.valueOf(keyword), info);
        } catch (GeneralSecurityException e) {
            Logger.e("加密　SYUserInfoCache AESCrypt.encrypt ERROR ", e);
        }
        return enCode;
    }
}
