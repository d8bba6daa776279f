/*
 * Turns site messages into praise rows for a RecyclerView. Each bind parses the message's msgct
 * JSON into a MsgCt, fills the avatar, the teacher-colored name, the time and the praised original
 * text, and sets a tap action. Type 101 opens a post, type 102 opens a reply, and both log a view
 * event. Messages only accumulate through addMessages, which refreshes every row, and clear
 * empties the list.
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
import com.lorrorex.base.util.AppRes;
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

public class PraiseMsgAdapter extends RecyclerView.Adapter<PraiseMsgAdapter.PraiseViewHolder> {
	private List<MessageBoxData.Rpbd.SiteMessage> messages = new ArrayList<>();
	private Context context;

	public PraiseMsgAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Logs a "view_my_message" event with the message id and a fixed praise-category label. A null
	 * id is sent as the text "null". If a JSONException occurs, it is printed and the event is
	 * skipped.
	 */
	private void trackPraiseMessageView(String messageId) {
		try {
			JSONObject viewMessageDetail = new JSONObject();
			viewMessageDetail.put("message_id", String.valueOf(messageId));
			viewMessageDetail.put("message_type", "咖啡厅消息-点赞");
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
		return messages == null ? 0 : messages.size();
	}

	@Override
	public void onBindViewHolder(final PraiseViewHolder holder, int position) {
		final MessageBoxData.Rpbd.SiteMessage message = messages.get(position);
		if (message != null) {
			// A new Gson parses msgct on every bind. A null msgct yields null, which leads to the
			// else branch below.
			final MsgCt msgCt = new Gson().fromJson(message.msgct, MsgCt.class);
			if (msgCt != null) {
				// With no profile, the avatar, name, privilege and decoration views keep the
				// recycled holder's last content.
				if (msgCt.userProfile != null) {
					ImageLoader.with(context).load(msgCt.userProfile.url).backgroundColor(AppRes.getColor(R.color.transparent)).placeholderImage(R.drawable.my_unloaded_portrait, true).into(holder.avatarView);
					// Only the exact value "1" gets the highlight color. Both branches set a color
					// so recycled rows lose an old highlight.
					if (!TextUtils.isEmpty(msgCt.userProfile.isteacher)) {
						if (msgCt.userProfile.isteacher.equals("1")) {
							holder.nameView.setTextColor(AppRes.getColor(R.color.cl_f6444b));
						} else {
							holder.nameView.setTextColor(AppRes.getColor(R.color.cl_646464));
						}
					} else {
						holder.nameView.setTextColor(AppRes.getColor(R.color.cl_646464));
					}
					if (!TextUtils.isEmpty(msgCt.userProfile.name)) {
						holder.nameView.setText(msgCt.userProfile.name);
					} else {
						holder.nameView.setText(AppRes.getString(R.string.defult_user_name));
					}
					holder.privilege.setData(msgCt.userProfile.libertyUrls, msgCt.userProfile.lorrorexId);
					ImageLoader.with(context).load(msgCt.userProfile.decorateUrl).scaleType(6).into(holder.decorationView);
				}
				holder.timeView.setText(DateTimeUtils.formatPostTime(msgCt.time));
				// The row shows only the original praised text. MsgCt.content is not displayed
				// here.
				holder.contentView.setText(msgCt.oriContent);
				holder.layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Type 101 opens the post and records a post view. Type 102 opens the
						// reply with the comment and post ids. Other types do nothing.
						if (message.msgtp == 101) {
							ActivityNavigator.openPostDetail(context, msgCt.postID,false);
							CafeTracker.trackPostView("咖啡厅消息","点赞",msgCt.postID+"","","");
						} else if (message.msgtp == 102) {
							ActivityNavigator.openReplyDetail(context, msgCt.commentID, msgCt.postID,false,true);
						}
						// The view event is logged after navigation, and only for 101 and 102.
						switch (message.msgtp) {
							case 101:
							case 102: {
								trackPraiseMessageView(message.msgid);
							}
							break;
							default:
								break;
						}
					}
				});
			} else {
				// Drops a recycled row's old listener so an unparsed message does not open the
				// previous row's target.
				holder.layout.setOnClickListener(null);
			}
			// Only the final row hides its divider; with 3 messages, position 2 hides it.
			if (messages.size() - 1 == position) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public PraiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.coffee_info_praise_item, parent, false);
		return new PraiseViewHolder(itemView);
	}

	/**
	 * A null list is ignored. Otherwise the messages are appended at the end and all rows are
	 * rebound.
	 */
	public void addMessages(List<MessageBoxData.Rpbd.SiteMessage> messages) {
		if (messages != null) {
			this.messages.addAll(messages);
			notifyDataSetChanged();
		}
	}

	/**
	 * Caches the row's child views, which are looked up once in bindViews.
	 */
	public class PraiseViewHolder extends RecyclerView.ViewHolder {

		public SimpleDraweeView avatarView;

		private TextView nameView;

		private TextView timeView;

		private TextView contentView;

		private View layout;

		private View divider;

		private PrivilegeView privilege;

		private SimpleDraweeView decorationView;

		public PraiseViewHolder(View itemView) {
			super(itemView);
			bindViews(itemView);
		}

		private void bindViews(View view) {
			layout = view.findViewById(R.id.praiseMain_layout);
			avatarView = (SimpleDraweeView) view.findViewById(R.id.praiseMain_owner_icon);
			nameView = (TextView) view.findViewById(R.id.praiseMain_owner_name);
			timeView = (TextView) view.findViewById(R.id.praiseMain_time);
			contentView = (TextView) view.findViewById(R.id.praiseMain_owner_content);
			divider = view.findViewById(R.id.praiseMain_divider);
			privilege = (PrivilegeView) view.findViewById(R.id.privilegeView);
			decorationView = (SimpleDraweeView) view.findViewById(R.id.praiseMain_owner_decoration);
		}

	}
}
