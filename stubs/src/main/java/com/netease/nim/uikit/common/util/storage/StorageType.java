package com.netease.nim.uikit.common.util.storage;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): folders the kit writes to. */
public enum StorageType {
    TYPE_TEMP("temp");

    final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }
}
