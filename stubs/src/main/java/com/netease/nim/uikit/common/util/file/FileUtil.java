package com.netease.nim.uikit.common.util.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): a Uri other apps may open for a file (the manifest's file provider from Android 7 on). */
public class FileUtil {
    public static Uri getUriByFileProvider(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".nim.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
