/*
 * Base for home-tab fragments, giving the status bar height in pixels, or 0 when the system has no
 * such dimension.
 */
package com.app.shanjiang.main.frame;

import android.support.v4.app.Fragment;

/** 首页各 Tab 的 Fragment 基类 */
public class ContentFragment extends Fragment {

	/** 状态栏高度（px） */
	public int getStatusBarHeight() {
		int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
	}
}
