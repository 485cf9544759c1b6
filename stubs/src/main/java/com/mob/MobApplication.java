package com.mob;

import android.app.Application;

/** ShareSDK stand-in (third-party sign-in, a remote service that can't be reached here): the Application base the SDK starts from; nothing to start here. */
public class MobApplication extends Application {
}
