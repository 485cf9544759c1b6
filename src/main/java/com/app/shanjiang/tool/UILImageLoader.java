/*
 * Adapts the customer-service SDK's image-loader interface to the Universal-Image-Loader
 * singleton. Both the synchronous and the asynchronous paths share the same size rule.
 */
package com.app.shanjiang.tool;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/** 七鱼客服消息里的图片，用 Universal-Image-Loader 加载 */
public class UILImageLoader implements UnicornImageLoader {

	@Override
	public Bitmap loadImageSync(String uri, int width, int height) {
		// If either dimension is zero or negative, no ImageSize is passed and the library picks
		// its own target size. For example, 0×300 gets no size, while 200×300 asks for 200×300.
		return ImageLoader.getInstance().loadImageSync(uri, width > 0 && height > 0 ? new ImageSize(width, height) : null);
	}

	@Override
	public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
		ImageLoader.getInstance().loadImage(uri, width > 0 && height > 0 ? new ImageSize(width, height) : null,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (listener != null) {
							listener.onLoadComplete(loadedImage);
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						if (listener != null) {
							// The cause can be null when the library gives no exception. Cancelled
							// loads reach neither callback.
							listener.onLoadFailed(failReason.getCause());
						}
					}
				});
	}
}
