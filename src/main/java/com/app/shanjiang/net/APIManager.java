package com.app.shanjiang.net;

import android.graphics.Color;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Server addresses and the image loading shared by the screens.
 */
public class APIManager {

	public static final String HTTPS = JsonRequest.HOST;
	public static final String YUE_HTTPS = JsonRequest.YUE_HOST;
	public static final String TIMEURL = JsonRequest.SERVER + "time";

	private static final DisplayImageOptions CACHED = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();
	/**
	 * Images still go to the disk cache; only the memory cache is skipped.
	 */
	private static final DisplayImageOptions UNCACHED = new DisplayImageOptions.Builder()
			.cacheOnDisk(true).build();

	public static void loadUrlImage(String url, ImageView imageView) {
		loadUrlImage(true, url, imageView);
	}

	public static void loadUrlImage(boolean inMemory, String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, inMemory ? CACHED : UNCACHED);
	}

	public static void loadUrlImageBargain(String url, ImageView imageView) {
		loadUrlImage(true, url, imageView);
	}

	public static void loadUrlImageSkillIcon(String url, ImageView imageView) {
		loadUrlImage(true, url, imageView);
	}

	/** Shows the icon over a transparent background. */
	public static void transparentImage(String url, ImageView imageView) {
		imageView.setBackgroundColor(Color.TRANSPARENT);
		loadUrlImage(true, url, imageView);
	}

	public static void loadLocationPic(String path, ImageView imageView) {
		ImageLoader.getInstance().displayImage("file://" + path, imageView, UNCACHED);
	}

	/**
	 * No view is involved here; the decoded bitmap reaches the caller only through the listener.
	 */
	public static void loadLocationPic(String path, ImageLoadingListener listener) {
		ImageLoader.getInstance().loadImage("file://" + path, UNCACHED, listener);
	}
}
