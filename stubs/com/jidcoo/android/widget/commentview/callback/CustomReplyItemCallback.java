// Stand-in for jidcoo CommentView's reply row callback (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Builds (or refills convertView as) the row of one reply. */
public interface CustomReplyItemCallback<R> {
    View buildReplyItem(int groupPosition, int childPosition, boolean isLastReply, R reply, LayoutInflater inflater,
            View convertView, ViewGroup parent);
}
