/*
 * Connects the header row's view fields to views in its inflated layout, and later releases them.
 * The constructor looks up each view by id under the given root and stores it on the holder.
 * unbind clears the holder reference and nulls every field the constructor set, and it may run
 * only once per binding.
 */
package com.lorrorex.courser.videozone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public class VideoZoneCommentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it becomes null once unbind has run, and that null marks the
     * binding as cleared.
     */
    private VideoZoneCommentAdapter.HeaderViewHolder target;

    @UiThread
    public VideoZoneCommentAdapter$HeaderViewHolder_ViewBinding(VideoZoneCommentAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", SimpleDraweeView.class);
        target.userTagImageView = Utils.findRequiredViewAsType(source, R.id.user_tag_image_view, "field 'userTagImageView'", ImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
        target.communityVoiceView = Utils.findRequiredViewAsType(source, R.id.community_voice_view, "field 'communityVoiceView'", CommunityVoiceView.class);
        target.ninePictureLayout = Utils.findRequiredViewAsType(source, R.id.nine_picture_layout, "field 'ninePictureLayout'", NineGridLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
        target.replyImageView = Utils.findRequiredViewAsType(source, R.id.reply_image_view, "field 'replyImageView'", ImageView.class);
        target.reportImage = Utils.findRequiredViewAsType(source, R.id.reportImage, "field 'reportImage'", ImageView.class);
        target.replyTextView = Utils.findRequiredViewAsType(source, R.id.reply_text_view, "field 'replyTextView'", TextView.class);
        // The id and the field name differ here; each must keep matching the layout and the holder
        // respectively.
        target.starNumCheckBox = Utils.findRequiredViewAsType(source, R.id.start_num_check_box, "field 'starNumCheckBox'", CheckBox.class);
        target.teacherAcceptLayout = Utils.findRequiredViewAsType(source, R.id.teacher_accept_layout, "field 'teacherAcceptLayout'", LinearLayout.class);
        target.acceptAnswerTextView = Utils.findRequiredViewAsType(source, R.id.accept_answer_text_view, "field 'acceptAnswerTextView'", TextView.class);
        target.productDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.productDetailPlayLay, "field 'productDetailPlayLay'", AnswerVideoContainView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the views can still be
        // nulled afterwards.
        VideoZoneCommentAdapter.HeaderViewHolder target = this.target;
        // A second unbind call finds target null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference means the holder no longer keeps these views reachable
        // after unbinding.
        target.userImageView = null;
        target.userTagImageView = null;
        target.userNameTextView = null;
        target.contentTextView = null;
        target.communityVoiceView = null;
        target.ninePictureLayout = null;
        target.timeTextView = null;
        target.replyImageView = null;
        target.reportImage = null;
        target.replyTextView = null;
        target.starNumCheckBox = null;
        target.teacherAcceptLayout = null;
        target.acceptAnswerTextView = null;
        target.productDetailPlayLay = null;
    }
}
