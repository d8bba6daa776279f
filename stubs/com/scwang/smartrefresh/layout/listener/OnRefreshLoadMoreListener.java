// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener (library not served on Maven Central).
package com.scwang.smartrefresh.layout.listener;

/** Both refresh and load-more in one listener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
