/*
 * Stateless helpers for sizing and preparing views, reading display density, system dimensions and
 * the app's stored screen width.
 */
package com.app.shanjiang.shanyue.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.app.shanjiang.main.MainApp;

public class UITools {

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return MainApp.getAppInstance().getScreenWidth();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token selects the window whose keyboard is closed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 沉浸式状态栏（4.4 起）下把标题栏下移一个状态栏的高度 */
    public static void setStatusTitleBarHeight(Context context, View titleBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // A missing status_bar_height resource yields 0, which leaves the bar unchanged.
            int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            // Only a fixed positive height grows. match_parent and wrap_content are negative
            // constants, so a wrap_content bar grows through the added top padding instead.
            if (params != null && params.height > 0) {
                params.height += height;
            }
            // Each call adds the status bar height again, so call it once per title bar.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
