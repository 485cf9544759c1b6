package com.app.shanjiang.view;

/**
 * Asked by a pull-to-refresh view whether a pull may start now.
 */
public interface IsCanRefresh {
    /**
     * When set on a PullToRefreshView, this replaces its own top-of-content check.
     */
    boolean isCanRefresh();
}
