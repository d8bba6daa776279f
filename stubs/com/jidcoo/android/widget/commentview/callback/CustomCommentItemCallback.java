// Stand-in for jidcoo CommentView's comment row callback (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Builds (or refills convertView as) the row of one comment. */
public interface CustomCommentItemCallback<C> {
    View buildCommentItem(int groupPosition, C comment, LayoutInflater inflater, View convertView, ViewGroup parent);
}
