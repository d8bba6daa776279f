// Stand-in for jidcoo CommentView's comment paging callback (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.callback;

/** Told when the list reaches its end and the next page of comments should load. */
public interface OnCommentLoadMoreCallback {
    /** currentPage counts from 1; isNew is true when nothing has been shown yet. */
    void loading(int currentCommentCount, int currentPage, boolean isNew);

    void failure(String msg);

    void complete();
}
