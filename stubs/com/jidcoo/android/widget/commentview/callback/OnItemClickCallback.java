// Stand-in for jidcoo CommentView's row click callback (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.callback;

import android.view.View;

/** Told when a comment row or a reply row is tapped. */
public interface OnItemClickCallback<C, R> {
    void commentItemOnClick(int position, C comment, View view);

    void replyItemOnClick(int commentPosition, int replyPosition, R reply, View view);
}
