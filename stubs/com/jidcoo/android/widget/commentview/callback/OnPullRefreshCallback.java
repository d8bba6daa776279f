// Stand-in for jidcoo CommentView's refresh callback (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.callback;

/** Told when the user pulls the comment list down to reload it. */
public interface OnPullRefreshCallback {
    void refreshing();

    void failure(String msg);

    void complete();
}
