package cn.sharesdk.framework;

/** ShareSDK stand-in (third-party sign-in, a remote service that can't be reached here): the account a platform signed in with. */
public class PlatformDb {
    private final String platformName;
    String userId;
    String userName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public void removeAccount() {
        userId = null;
        userName = null;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPlatformNname() {
        return platformName;
    }
}
