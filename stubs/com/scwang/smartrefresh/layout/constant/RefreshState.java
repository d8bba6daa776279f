// Stand-in for SmartRefreshLayout 1.x RefreshState (library not served on Maven Central).
package com.scwang.smartrefresh.layout.constant;

/** States a refresh layout passes through while pulling, refreshing and loading. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
