/*
 * Writes a bitmap as a JPEG at quality 70 into a folder on external storage and returns the file
 * path, or null on a null bitmap or an I/O error. createImageFile supplies the target file and
 * creates its folder when needed.
 */
package com.app.shanjiang.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：压缩上传图片，创建拍照文件
 */
public class PictureUtil {
    private static final String COMPRESS_DIR = "sdjj/compress";

    /**
     * 按JPEG质量压缩到临时文件，返回其路径；失败返回null
     */
    public static String compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            // The millisecond timestamp keeps names apart between calls, e.g.
            // compress_1700000000000.jpg.
            File file = createImageFile(COMPRESS_DIR, "compress_" + System.currentTimeMillis());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            // The path is returned only after compress has written into the stream.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the error path, so the stream is closed either way.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * SD卡目录dir下的图片文件name.jpg，目录不存在时创建
     */
    public static File createImageFile(String dir, String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // mkdirs also creates missing parent folders.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, name + ".jpg");
    }
}
