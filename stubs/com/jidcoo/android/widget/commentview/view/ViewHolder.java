// Stand-in for jidcoo CommentView's item view holder (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.view;

import android.view.View;

/** Holds the view of one comment or reply row. */
public class ViewHolder {

    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
