package com.app.shanjiang.main.frame;

import android.support.v4.app.Fragment;

/**
 * Base of the full-screen pages of the yue side that draw under the status bar.
 */
public class ContentFragment2 extends Fragment {

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
