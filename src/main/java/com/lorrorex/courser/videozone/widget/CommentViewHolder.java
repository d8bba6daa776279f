/*
 * Holds direct references to the five views of one comment row, looked up once so a list can bind
 * text and images without repeated searches.
 */
package com.lorrorex.courser.videozone.widget;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class CommentViewHolder {
	public SimpleDraweeView userImage;
	public TextView userName;
	public TextView comment;
	public TextView time;
	public View topLine;

	/**
	 * findViewById returns null for an id that is not in the view's hierarchy, so the passed view
	 * must come from a layout holding all five ids.
	 */
	public CommentViewHolder(View view) {
		userName = view.findViewById(R.id.tvUserName);
		comment = view.findViewById(R.id.tvComment);
		time = view.findViewById(R.id.tvTime);
		userImage = view.findViewById(R.id.imgUser);
		topLine = view.findViewById(R.id.viewCommentTopLine);
	}
}
