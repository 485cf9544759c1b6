/*
 * Logs each uncaught exception with the thread name and app version, then hands it on to the
 * earlier default handler, if there was one.
 */
package com.app.shanjiang.main;

import android.util.Log;

/** 记录未捕获的异常，再交给系统原来的处理器 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Thread.UncaughtExceptionHandler defaultHandler;

	public MyUncaughtExceptionHandler(MainApp app) {
		// Read at construction, so this object must be created before it is installed as the
		// default, or it would capture and call itself.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(MainApp.LOG_TAG, "uncaught exception in " + thread.getName() + ", version " + MainApp.getVersion(), ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
