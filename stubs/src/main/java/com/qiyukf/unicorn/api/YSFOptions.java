package com.qiyukf.unicorn.api;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): its settings. */
public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public SavePowerConfig savePowerConfig;
    public UICustomization uiCustomization;
}
