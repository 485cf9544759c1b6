package com.netease.nim.uikit.common.media.picker;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): how an image is to be picked. */
public class PickImageHelper {
    public static class PickImageOption {
        public int titleResId;
        public boolean crop;
        public boolean multiSelect;
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
        public int outputSize;
        public String outputPath;
    }
}
