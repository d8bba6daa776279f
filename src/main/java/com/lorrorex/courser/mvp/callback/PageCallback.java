/*
 * Listener for paged lists with refresh, load-more and error events, plus hasMore as a yes-or-no
 * query.
 */
package com.lorrorex.courser.mvp.callback;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> PageCallback
 */
public interface PageCallback {
    void onRefresh();

    void onLoadMore();

    void onError();

    boolean hasMore();
}
