package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * ShareSDK stand-in (third-party sign-in, a remote service that can't be reached here). showUser signs in with the account a test or the run handed to
 * {@link ShareSDK#putAccount}; with none, the user is taken to have cancelled.
 */
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        db = new PlatformDb(name);
    }

    public String getName() {
        return db.getPlatformNname();
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * The flag is ignored; in ShareSDK true turns off sign-in through the installed client.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Reports on the main thread, after the caller has set its listener. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String[] user = ShareSDK.accountOf(getName());
                if (listener == null) {
                    return;
                }
                if (user == null) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                db.userId = user[0];
                db.userName = user[1];
                HashMap<String, Object> result = new HashMap<>();
                result.put("id", user[0]);
                result.put("nickname", user[1]);
                listener.onComplete(Platform.this, ACTION_USER_INFOR, result);
            }
        });
    }
}
