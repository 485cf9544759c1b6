package com.app.shanjiang.ui;

import android.content.Context;

import com.app.shanjiang.R;

/**
 * The app's load-more footer for lists that page at the bottom only.
 */
public class BGASDJJMoreViewHolder extends BGASDJJRefreshViewHolder {

    public BGASDJJMoreViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        // Replaces the load-more text the parent constructor just set, so this footer shows
        // refresh_load_more instead of refresh_loading.
        setLoadingMoreText(context.getString(R.string.refresh_load_more));
    }
}
