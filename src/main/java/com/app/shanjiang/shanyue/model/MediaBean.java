/*
 * A single media file: its id, a local path, a remote url, a screenshot reference and a duration.
 * It is Serializable for passing between screens. The decoded bitmap is transient, so it is not
 * serialized and arrives as null on the other side.
 */
package com.app.shanjiang.shanyue.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 媒体文件（视频、语音）：本地路径、网络地址、截图和时长
 */
public class MediaBean implements Serializable {
    private String id;
    private String path;
    private String url;
    private String screenshot;
    private String duration;
    /**
     * Transient, so a deserialized copy has a null bitmap and must decode it again from path or
     * screenshot.
     */
    private transient Bitmap bitmap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Takes an int but stores its decimal text, for example 15 becomes "15", so getDuration
     * returns a String.
     */
    public void setDuration(int duration) {
        this.duration = String.valueOf(duration);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
