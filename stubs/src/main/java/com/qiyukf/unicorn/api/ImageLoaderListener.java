package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** Qiyu stand-in (customer-service chat, a remote service that can't be reached here): the outcome of loading a picture. */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
