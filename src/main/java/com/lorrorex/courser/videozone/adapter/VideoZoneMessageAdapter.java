/*
 * Binds rows of the video zone message list, each one a reply notice. A row shows the sender's
 * avatar and name, the notice time, the related video cover, and two text blocks for the original
 * comment and the reply. Both text blocks follow the same rule. A block is hidden when there is no
 * replyNotice or its text is empty. It shows the deletion message when its delete flag is set, and
 * its text otherwise.
 */
package com.lorrorex.courser.videozone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.videozone.VideoZoneMessageListBean;
import com.lorrorex.courser.binding.ItemVideoZoneMessageListBinding;
import image.loader.core.ImageLoader;

public class VideoZoneMessageAdapter extends HeaderFooterAdapter<VideoZoneMessageListBean> {
    private final Context context;

    public VideoZoneMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(ItemVideoZoneMessageListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, VideoZoneMessageListBean item) {
        if (holder instanceof MessageViewHolder) {
            final MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            // The avatar is cropped to a circle with a transparent colour; my_portrait covers the
            // placeholder, error and missing-URL cases.
            ImageLoader.with(context).placeholder(R.drawable.my_portrait, false).error(R.drawable.my_portrait).fallback(R.drawable.my_portrait).circleCrop(AppRes.getColor(R.color.transparent)).load(item.sendNoticeUserIcon).into(messageViewHolder.binding.replyUserHeader);
            // An empty or null sender name hides the name view instead of leaving a blank line.
            if (!TextUtils.isEmpty(item.sendNoticeUserName)) {
                messageViewHolder.binding.replyUserName.setVisibility(View.VISIBLE);
                messageViewHolder.binding.replyUserName.setText(item.sendNoticeUserName);
            } else {
                messageViewHolder.binding.replyUserName.setVisibility(View.GONE);
            }
            // The notice time goes through DateTimeUtils.timeTargetMMDD and is then inserted into
            // the video_zone_message_list_reply_time template.
            messageViewHolder.binding.replyTime.setText(String.format(AppRes.getString(R.string.video_zone_message_list_reply_time), DateTimeUtils.timeTargetMMDD(item.noticeTime)));
            // The cover uses corner rounding 4, with bg_post_image for the placeholder, error and
            // fallback cases.
            ImageLoader.with(context).placeholder(R.drawable.bg_post_image, false).error(R.drawable.bg_post_image).fallback(R.drawable.bg_post_image).roundedCorners(4, context.getResources().getColor(R.color.transparent)).load(item.videoCover).into(messageViewHolder.binding.videoCover);
            if (item.replyNotice != null) {
                // The delete flag takes priority: a deleted source shows the deletion message even
                // when sourceContent is present.
                if (item.replyNotice.sourceDelStatus) {
                    messageViewHolder.binding.sourceContent.setVisibility(View.VISIBLE);
                    messageViewHolder.binding.sourceContent.setText(AppRes.getString(R.string.video_zone_message_list_source_del));
                } else {
                    if (TextUtils.isEmpty(item.replyNotice.sourceContent)) {
                        messageViewHolder.binding.sourceContent.setVisibility(View.GONE);
                    } else {
                        messageViewHolder.binding.sourceContent.setVisibility(View.VISIBLE);
                        messageViewHolder.binding.sourceContent.setText(item.replyNotice.sourceContent);
                    }
                }
            } else {
                messageViewHolder.binding.sourceContent.setVisibility(View.GONE);
            }

            // The second null check mirrors the source block, so both text views get a definite
            // state on every bind and recycled rows show no stale text.
            if (item.replyNotice != null) {
                if (item.replyNotice.replyDelStatus) {
                    messageViewHolder.binding.replyContent.setVisibility(View.VISIBLE);
                    // The deleted-reply case shows the same video_zone_message_list_source_del
                    // string as a deleted source.
                    messageViewHolder.binding.replyContent.setText(AppRes.getString(R.string.video_zone_message_list_source_del));
                } else {
                    if (TextUtils.isEmpty(item.replyNotice.replyContent)) {
                        messageViewHolder.binding.replyContent.setVisibility(View.GONE);
                    } else {
                        messageViewHolder.binding.replyContent.setVisibility(View.VISIBLE);
                        messageViewHolder.binding.replyContent.setText(item.replyNotice.replyContent);
                    }
                }
            } else {
                messageViewHolder.binding.replyContent.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Keeps the generated binding, set once in the constructor, so bindItem reaches every row view
     * directly.
     */
    static class MessageViewHolder extends PlaceholderViewHolder {

        private final ItemVideoZoneMessageListBinding binding;

        public MessageViewHolder(ItemVideoZoneMessageListBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
