// Stand-in for SmartRefreshLayout v1's RefreshState (not served): the v1 names of the states the
// served v2 kernel reports from getState(), so the callers' comparisons hold.
package com.scwang.smartrefresh.layout.constant;

public final class RefreshState {
    /**
     * Only two states, unlike the library's enum.
     */
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Refreshing =
            com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Loading =
            com.scwang.smart.refresh.layout.constant.RefreshState.Loading;

    private RefreshState() {
    }
}
