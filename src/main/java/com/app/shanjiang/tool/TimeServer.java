/*
 * Starts, at most once per process, a background tick that calls MainApp.runServiceTime every
 * second.
 */
package com.app.shanjiang.tool;

import com.app.shanjiang.main.MainApp;

import java.util.Timer;
import java.util.TimerTask;

/** 服务器时间走时：拿到服务器时间后每秒加一（MainApp.runServiceTime） */
public class TimeServer {
	private static Timer timer;

	public static synchronized void sendTimeBroadCast(MainApp app) {
		if (timer == null) {
			// The daemon thread does not keep the process alive. The first tick comes 1 s after
			// the call, and fixed-rate scheduling catches up after delays.
			timer = new Timer("TimeServer", true);
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					MainApp.getAppInstance().runServiceTime();
				}
			}, 1000, 1000);
		}
	}
}
