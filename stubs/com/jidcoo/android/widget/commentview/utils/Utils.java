// Stand-in for jidcoo CommentView's size helper (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.utils;

import android.content.Context;

/** Size conversions for the comment view's styles. */
public class Utils {

    /** Pixels for dp on this context's display, rounded. */
    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
