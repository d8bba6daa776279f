// Stand-in for jidcoo CommentView's style settings (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.view;

import android.graphics.Typeface;

/** Texts, colours, sizes and spacing of the parts the comment view draws itself. Sizes in px except text sizes (sp). */
public class ViewStyleConfigurator {
    /** Colour of the nick in a reply. */
    public String replyNickColor = "#0099FF";
    /** The "more replies" row under a comment's replies. */
    public String moreReplyText = "展开更多回复";
    public int moreReplyTextSize = 14;
    public String moreReplyTextColor = "#FF0099FF";
    public Typeface moreReplyTypeface = Typeface.DEFAULT;
    /** The row shown while more replies load. */
    public String loadingReplyText = "加载中";
    public int loadingReplyTextSize = 14;
    public String loadingReplyTextColor = "#666666";
    public Typeface loadingReplyTypeface = Typeface.DEFAULT;
    public String replyContentColor = "#666666";
    public int replyContentSize;
    public boolean replyDividerEnabled = true;
    /** Margins of the reply rows. */
    public int replyMarginLeft;
    public int replyMarginTop;
    public int replyMarginRight;
    public int replyMarginBottom;
    public String dividerColor = "#00000000";
    public int dividerHeight;
    /** The footer shown while the next page of comments loads. */
    public int loadMoreHeight;
    public String loadMoreTextColor = "#666666";
    public boolean loadMoreDividerEnabled;
    public int loadMorePaddingLeft;
    public int loadMorePaddingTop;
    public int loadMorePaddingRight;
    public int loadMorePaddingBottom;
    /** The footer shown once there are no more comments. */
    public String noMoreCommentText = "没有更多了";
    public String noMoreCommentTextColor = "#FF666666";
    public int noMoreCommentTextSize = 14;
    public Typeface noMoreCommentTypeface = Typeface.DEFAULT;
    public boolean noMoreDividerEnabled;
    public int noMorePaddingLeft;
    public int noMorePaddingTop;
    public int noMorePaddingRight;
    public int noMorePaddingBottom;
}
