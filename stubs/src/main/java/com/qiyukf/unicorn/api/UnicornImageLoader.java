package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): the app's image loader for service-chat pictures. */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
