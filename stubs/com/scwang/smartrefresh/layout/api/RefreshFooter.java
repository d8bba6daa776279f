// Stand-in for SmartRefreshLayout 1.x RefreshFooter (library not served on Maven Central).
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {

    /** Shows or hides the "no more data" state; returns true when the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
