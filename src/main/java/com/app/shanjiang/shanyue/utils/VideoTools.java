/*
 * Reads one frame from a video file at an absolute path and returns it as a bitmap, or null when
 * the file cannot be read. The retriever is released in every case.
 */
package com.app.shanjiang.shanyue.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.IOException;
import java.util.HashMap;

public class VideoTools {
	/**
	 * 获取一个视频文件的帧图片，输入值videoPath为文件的绝对路径
	 * 
	 * @param videoPath
	 * @return
	 * @throws IOException
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static Bitmap getVideoThumbnail(String videoPath, int width, int height) throws IOException {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		Bitmap bitmap = null;
		try {
			// Both branches load the same path; on API 14 and later the overload with an empty
			// header map is used.
			if (Build.VERSION.SDK_INT >= 14) {
				retriever.setDataSource(videoPath, new HashMap<String, String>());
			} else {
				retriever.setDataSource(videoPath);
			}
			// With no time given, the retriever picks the frame itself.
			bitmap = retriever.getFrameAtTime();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (RuntimeException ex1) {
				ex1.printStackTrace();
			}
		}
		return bitmap;
	}

}
