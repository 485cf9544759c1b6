/*
 * Sets the app's four status texts on the library's normal refresh header. The load-more text
 * reuses the loading string, and a subclass may overwrite it after this constructor runs.
 */
package com.app.shanjiang.ui;

import android.content.Context;

import com.app.shanjiang.R;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * The app's pull-to-refresh header (and load-more footer when isLoadingMoreEnabled).
 */
public class BGASDJJRefreshViewHolder extends BGANormalRefreshViewHolder {

    public BGASDJJRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        setPullDownRefreshText(context.getString(R.string.refresh_pull_down));
        setReleaseRefreshText(context.getString(R.string.refresh_release));
        setRefreshingText(context.getString(R.string.refresh_loading));
        setLoadingMoreText(context.getString(R.string.refresh_loading));
    }
}
