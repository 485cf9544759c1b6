package com.netease.nim.uikit.common.util.storage;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;

import java.io.File;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): paths for files the kit writes. */
public class StorageUtil {
    public static String getWritePath(String fileName, StorageType type) {
        Context context = NimUIKit.getContext();
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), type.folder);
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }
}
