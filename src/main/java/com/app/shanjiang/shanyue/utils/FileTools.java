/*
 * Small file helpers: telling local absolute paths from remote addresses, and appending text to a
 * file under external storage.
 */
package com.app.shanjiang.shanyue.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileTools {

    /**
     * 是否本地文件路径（不是网络地址）
     */
    public static boolean isLocationFilePath(String path) {
        // Only absolute paths count as local; null, relative paths and http addresses give false.
        return path != null && path.startsWith("/");
    }

    /**
     * 把内容追加到SD卡目录dir下的文件fileName
     */
    public static void saveContentToSDcard(String fileName, String dir, String content) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // Gives up silently when the folder is missing and cannot be created.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        FileOutputStream out = null;
        try {
            // Opened in append mode, so each call adds to the end of the file instead of replacing
            // it; write errors are printed, not thrown.
            out = new FileOutputStream(new File(folder, fileName), true);
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
