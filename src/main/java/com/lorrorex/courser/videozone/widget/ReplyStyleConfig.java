/*
 * Fixes the look of the comment reply list by assigning every style field of the library
 * configurator in its constructor: reply text, the more-replies and loading labels, dividers,
 * load-more and no-more rows.
 */
package com.lorrorex.courser.videozone.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.jidcoo.android.widget.commentview.utils.Utils;
import com.jidcoo.android.widget.commentview.view.ViewStyleConfigurator;

/**
 * 评论回复列表的样式配置
 */
public class ReplyStyleConfig extends ViewStyleConfigurator {
	/**
	 * Every inherited field is assigned here, so the style is fixed once constructed. The context
	 * is used only in the Utils.dp2px calls.
	 */
	public ReplyStyleConfig(Context context) {
		// Colors are strings in both #RRGGBB and #AARRGGBB form; #0099FF and #FF0099FF give the
		// same opaque blue.
		replyNickColor = "#0099FF";
		moreReplyText = "展开更多回复";
		moreReplyTextSize = 14;
		moreReplyTextColor = "#FF0099FF";
		moreReplyTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
		loadingReplyText = "加载中";
		loadingReplyTextSize = 14;
		loadingReplyTextColor = "#666666";
		loadingReplyTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
		replyContentColor = "#666666";
		// Only replyContentSize is converted from dp to pixels; the other text sizes of 14 are
		// assigned unconverted.
		replyContentSize = Utils.dp2px(14, context);
		replyDividerEnabled = true;
		replyMarginLeft = Utils.dp2px(52, context);
		replyMarginTop = Utils.dp2px(5, context);
		replyMarginRight = 0;
		replyMarginBottom = Utils.dp2px(5, context);
		// The alpha byte is 00, so the enabled reply divider takes its 1 dp of height but draws
		// nothing visible.
		dividerColor = "#00000000";
		dividerHeight = Utils.dp2px(1, context);
		loadMoreHeight = Utils.dp2px(20, context);
		loadMoreTextColor = "#666666";
		// Dividers are off for the load-more and no-more rows, so only reply rows get the
		// transparent spacer.
		loadMoreDividerEnabled = false;
		loadMorePaddingLeft = 0;
		loadMorePaddingTop = 0;
		loadMorePaddingRight = 0;
		loadMorePaddingBottom = 0;
		noMoreCommentText = "我们是有底线的";
		noMoreCommentTextColor = "#FF666666";
		noMoreCommentTextSize = 14;
		noMoreCommentTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
		noMoreDividerEnabled = false;

		noMorePaddingLeft = 0;
		noMorePaddingTop = 0;
		noMorePaddingRight = 0;
		noMorePaddingBottom = 0;

	}
}
