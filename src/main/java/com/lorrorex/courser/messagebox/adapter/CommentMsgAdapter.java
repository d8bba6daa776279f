/*
 * Turns site messages into comment rows for a RecyclerView. On every bind the message's msgct JSON
 * string is parsed with Gson into a MsgCt, which fills the avatar, the name (colored by a teacher
 * flag), the time, the reply text and the original text. Tapping a row opens a post or reply
 * screen chosen by msgtp and then logs a view event. The adapter owns its list: addMessages
 * appends and refreshes every row, and clear empties it.
 */
package com.lorrorex.courser.messagebox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.bean.messagebox.MsgCt;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.privilege.PrivilegeView;
import com.lorrorex.courser.coffee.util.CafeTracker;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentMsgAdapter extends RecyclerView.Adapter<CommentMsgAdapter.CommentViewHolder> {
	/**
	 * The adapter's own list. addMessages adds the incoming elements into it, so the caller's list
	 * object is not kept.
	 */
	private List<MessageBoxData.Rpbd.SiteMessage> messages = new ArrayList<>();
	private Context context;

	public CommentMsgAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Logs a "view_my_message" event with the message id and a fixed comment-category label.
	 * String.valueOf turns a null id into the text "null". If a JSONException occurs, it is
	 * printed and the event is skipped.
	 */
	private void trackCommentMessageView(String messageId) {
		try {
			JSONObject viewMessageDetail = new JSONObject();
			viewMessageDetail.put("message_id", String.valueOf(messageId));
			viewMessageDetail.put("message_type", "咖啡厅消息-评论");
			StatLogger.logJson("view_my_message", viewMessageDetail);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void clear() {
		if (messages != null) {
			messages.clear();
		}
	}

	@Override
	public int getItemCount() {
		// Guards against a null list, which then counts as zero rows.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public void onBindViewHolder(final CommentViewHolder holder, int position) {
		final MessageBoxData.Rpbd.SiteMessage message = messages.get(position);
		if (message != null) {
			// A null msgct parses to null. The row then keeps whatever the recycled holder showed,
			// except the divider, and has no click action.
			final MsgCt msgCt = new Gson().fromJson(message.msgct, MsgCt.class);
			// The listener is cleared before the null check, so only a row whose msgct parses gets
			// a listener, created fresh below.
			holder.layout.setOnClickListener(null);
			if (msgCt != null) {
				// With no userProfile, the avatar, name, decoration and privilege views keep
				// whatever the recycled holder last showed.
				if (msgCt.userProfile != null) {
					ImageLoader.with(context).load(msgCt.userProfile.url).backgroundColor(context.getResources().getColor(R.color.transparent)).placeholderImage(R.drawable.my_unloaded_portrait, true).into(holder.avatarView);
					// Only the exact string "1" gets the highlight color. Null, empty or any other
					// value gets the default color. Both colors are set explicitly so a recycled
					// holder never keeps the highlight.
					if (!TextUtils.isEmpty(msgCt.userProfile.isteacher)) {
						if (msgCt.userProfile.isteacher.equals("1")) {
							holder.nameView.setTextColor(context.getResources().getColor(R.color.cl_f6444b));
						} else {
							holder.nameView.setTextColor(context.getResources().getColor(R.color.cl_646464));
						}
					} else {
						holder.nameView.setTextColor(context.getResources().getColor(R.color.cl_646464));
					}
					// A null or empty name falls back to the default user-name string resource.
					if (!TextUtils.isEmpty(msgCt.userProfile.name)) {
						holder.nameView.setText(msgCt.userProfile.name);
					} else {
						holder.nameView.setText(context.getResources().getString(R.string.defult_user_name));
					}
					ImageLoader.with(context).load(msgCt.userProfile.decorateUrl).scaleType(6).into(holder.decoration);

					holder.privilege.setData(msgCt.userProfile.libertyUrls, msgCt.userProfile.lorrorexId);
				}
				holder.timeView.setText(DateTimeUtils.formatPostTime(msgCt.time));
				holder.contentView.setText(msgCt.content);
				holder.oriContentView.setText(msgCt.oriContent);
				holder.layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Type 103 opens the post detail and also records a post view. Types 104
						// and 105 both open the reply detail with the comment and post ids. Any
						// other type navigates nowhere.
						switch (message.msgtp) {
							case 103: {
								ActivityNavigator.openPostDetail(context, msgCt.postID, false);
								CafeTracker.trackPostView("咖啡厅消息","评论",msgCt.postID+"","","");
								break;
							}
							case 104: {
								ActivityNavigator.openReplyDetail(context, msgCt.commentID, msgCt.postID, false, true);
								break;
							}
							case 105: {
								ActivityNavigator.openReplyDetail(context, msgCt.commentID, msgCt.postID, false, true);
								break;
							}
						}
						// The view event is logged after navigation, and only for types 103 to
						// 105.
						switch (message.msgtp) {
							case 103:
							case 104:
							case 105: {
								trackCommentMessageView(message.msgid);
							}
							break;
							default:
								break;
						}
					}
				});
			}
			// Only the last row hides its divider. With 5 messages, position 4 hides it and
			// positions 0 to 3 show it. Because addMessages refreshes every row, the old last row
			// is rebound and its divider comes back.
			if (messages.size() - 1 == position) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.coffee_info_comment_item, parent, false);
		return new CommentViewHolder(itemView);
	}

	/**
	 * A null list is ignored. Otherwise the new messages are appended at the end and every row is
	 * rebound.
	 */
	public void addMessages(List<MessageBoxData.Rpbd.SiteMessage> messages) {
		if (messages != null) {
			this.messages.addAll(messages);
			notifyDataSetChanged();
		}
	}

	/**
	 * Finds each child view once, at construction, so binding never searches the layout.
	 */
	public class CommentViewHolder extends RecyclerView.ViewHolder {

		public SimpleDraweeView avatarView;

		public TextView nameView;

		public TextView timeView;

		public TextView contentView;

		public TextView oriContentView;

		public View layout;

		public View divider;

		private PrivilegeView privilege;

		private SimpleDraweeView decoration;

		public CommentViewHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View view) {
			layout = view.findViewById(R.id.commentMain_layout);
			avatarView = (SimpleDraweeView) view.findViewById(R.id.commentMain_owner_icon);
			nameView = (TextView) view.findViewById(R.id.commentMain_owner_name);
			timeView = (TextView) view.findViewById(R.id.commentMain_time);
			contentView = (TextView) view.findViewById(R.id.commentMain_content);
			oriContentView = (TextView) view.findViewById(R.id.commentMain_owner_comment);
			divider = view.findViewById(R.id.commentMain_divider);
			privilege = (PrivilegeView) view.findViewById(R.id.privilegeView);
			decoration = (SimpleDraweeView) view.findViewById(R.id.commentMain_owner_decoration);
		}

	}
}
