// Stand-in for jidcoo CommentView's reply paging callback (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.callback;

/** Told when the "more replies" row of a comment is tapped; reply is its last reply shown. */
public interface OnReplyLoadMoreCallback<R> {
    void loading(R reply, int willLoadPage);

    void failure(String msg);

    void complete();
}
