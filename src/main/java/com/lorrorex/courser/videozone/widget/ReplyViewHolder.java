/*
 * Binds the views of one reply row for the comment-list library, adding user name, content, time
 * and avatar references to the library's ViewHolder.
 */
package com.lorrorex.courser.videozone.widget;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jidcoo.android.widget.commentview.view.ViewHolder;
import com.lorrorex.courser.R;

public class ReplyViewHolder extends ViewHolder {
	/**
	 * 用户名
	 */
	public TextView userName;
	/**
	 * 回复数据
	 */
	public TextView content;
	/**
	 * 时间显示
	 */
	public TextView time;

	public SimpleDraweeView userImage;

	/**
	 * @param v 视图或者布局view
	 */
	public ReplyViewHolder(View v) {
		// Java requires the superclass call first; it hands the row view to the library ViewHolder
		// before the child lookups run.
		super(v);
		userName = v.findViewById(R.id.user);
		content = v.findViewById(R.id.data);
		// The time view uses the same tvTime id as CommentViewHolder, so both row layouts must
		// declare it.
		time = v.findViewById(R.id.tvTime);
		userImage = v.findViewById(R.id.imgReplayUser);
	}
}
