/*
 * Binds the item_question_detail layout by resolving twenty-three child views by id into final
 * fields of one holder whose root is a LinearLayout. The inflate overloads delegate to bind. bind
 * checks each id in the same order as the constructor parameters, stops at the first lookup that
 * returns null and throws a NullPointerException naming that id. One child, productDetailPlayLay,
 * is not kept as a raw view but wrapped in its own AnswerVideoContainBinding, so its subviews are
 * reached through that nested holder. Callers get either a fully populated binding or an
 * exception, never a partial one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public final class QuestionDetailItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView acceptAnswerTextView;

  @androidx.annotation.NonNull
  public final CommunityVoiceView communityVoiceView;

  @androidx.annotation.NonNull
  public final ContainTopicTextView contentTextView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @androidx.annotation.NonNull
  public final View divideLine;

  @androidx.annotation.NonNull
  public final FrameLayout emptyView;

  @androidx.annotation.NonNull
  public final NineGridLayout ninePictureLayout;

  @androidx.annotation.NonNull
  public final LinearLayout normalView;

  /**
   * Holds the nested binding built from the view found under productDetailPlayLay, not that view
   * itself.
   */
  @androidx.annotation.NonNull
  public final AnswerVideoContainBinding productDetailPlayLay;

  @androidx.annotation.NonNull
  public final TextView replyContentTextView;

  @androidx.annotation.NonNull
  public final LinearLayout replyLayout;

  /**
   * A separate grid instance from ninePictureLayout, looked up by its own id.
   */
  @androidx.annotation.NonNull
  public final NineGridLayout replyNinePictureLayout;

  @androidx.annotation.NonNull
  public final TextView replyNumTextView;

  /**
   * SimpleDraweeView is the Fresco image view, so images are normally set through its URI or
   * controller methods rather than plain bitmaps.
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView replyUserImageView;

  @androidx.annotation.NonNull
  public final TextView replyUserNameTextView;

  @androidx.annotation.NonNull
  public final ImageView replyUserTypeImageView;

  @androidx.annotation.NonNull
  public final ImageView reportView;

  @androidx.annotation.NonNull
  public final TextView showMoreReplyTextView;

  /**
   * Typed as CheckBox, so it carries a checked state in addition to its text.
   */
  @androidx.annotation.NonNull
  public final CheckBox startNumCheckBox;

  @androidx.annotation.NonNull
  public final LinearLayout teacherAcceptLayout;

  @androidx.annotation.NonNull
  public final TextView timeTextView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView userImageView;

  @androidx.annotation.NonNull
  public final TextView userNameTextView;

  @androidx.annotation.NonNull
  public final ImageView userTypeImageView;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * field really is non-null as annotated.
   */
  private QuestionDetailItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView acceptAnswerTextView,
      @androidx.annotation.NonNull CommunityVoiceView communityVoiceView,
      @androidx.annotation.NonNull ContainTopicTextView contentTextView,
      @androidx.annotation.NonNull View divideLine, @androidx.annotation.NonNull FrameLayout emptyView,
      @androidx.annotation.NonNull NineGridLayout ninePictureLayout,
      @androidx.annotation.NonNull LinearLayout normalView,
      @androidx.annotation.NonNull AnswerVideoContainBinding productDetailPlayLay,
      @androidx.annotation.NonNull TextView replyContentTextView,
      @androidx.annotation.NonNull LinearLayout replyLayout,
      @androidx.annotation.NonNull NineGridLayout replyNinePictureLayout,
      @androidx.annotation.NonNull TextView replyNumTextView,
      @androidx.annotation.NonNull SimpleDraweeView replyUserImageView,
      @androidx.annotation.NonNull TextView replyUserNameTextView,
      @androidx.annotation.NonNull ImageView replyUserTypeImageView,
      @androidx.annotation.NonNull ImageView reportView,
      @androidx.annotation.NonNull TextView showMoreReplyTextView,
      @androidx.annotation.NonNull CheckBox startNumCheckBox,
      @androidx.annotation.NonNull LinearLayout teacherAcceptLayout,
      @androidx.annotation.NonNull TextView timeTextView,
      @androidx.annotation.NonNull SimpleDraweeView userImageView,
      @androidx.annotation.NonNull TextView userNameTextView,
      @androidx.annotation.NonNull ImageView userTypeImageView) {
    this.rootView = rootView;
    this.acceptAnswerTextView = acceptAnswerTextView;
    this.communityVoiceView = communityVoiceView;
    this.contentTextView = contentTextView;
    this.divideLine = divideLine;
    this.emptyView = emptyView;
    this.ninePictureLayout = ninePictureLayout;
    this.normalView = normalView;
    this.productDetailPlayLay = productDetailPlayLay;
    this.replyContentTextView = replyContentTextView;
    this.replyLayout = replyLayout;
    this.replyNinePictureLayout = replyNinePictureLayout;
    this.replyNumTextView = replyNumTextView;
    this.replyUserImageView = replyUserImageView;
    this.replyUserNameTextView = replyUserNameTextView;
    this.replyUserTypeImageView = replyUserTypeImageView;
    this.reportView = reportView;
    this.showMoreReplyTextView = showMoreReplyTextView;
    this.startNumCheckBox = startNumCheckBox;
    this.teacherAcceptLayout = teacherAcceptLayout;
    this.timeTextView = timeTextView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.userTypeImageView = userTypeImageView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static QuestionDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static QuestionDetailItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater create layout params suited to that
    // parent without adding the root. Attaching, if requested, happens next via addView, and bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static QuestionDetailItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break carries the id of the view that was
    // not found. With several absent views, only the first in this sequence is reported. For
    // example, if both report_view and time_text_view are absent, the message names report_view.
    missingId: {
      id = R.id.accept_answer_text_view;
      TextView acceptAnswerTextView = rootView.findViewById(R.id.accept_answer_text_view);
      if (acceptAnswerTextView == null) {
        break missingId;
      }

      id = R.id.community_voice_view;
      CommunityVoiceView communityVoiceView = rootView.findViewById(R.id.community_voice_view);
      if (communityVoiceView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      ContainTopicTextView contentTextView = rootView.findViewById(R.id.content_text_view);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(R.id.divide_line);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nine_picture_layout;
      NineGridLayout ninePictureLayout = rootView.findViewById(R.id.nine_picture_layout);
      if (ninePictureLayout == null) {
        break missingId;
      }

      id = R.id.normal_view;
      LinearLayout normalView = rootView.findViewById(R.id.normal_view);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.productDetailPlayLay;
      // Found as a plain View because it only serves as the root handed to the nested binding
      // below.
      View productDetailPlayLay = rootView.findViewById(R.id.productDetailPlayLay);
      if (productDetailPlayLay == null) {
        break missingId;
      }
      // The nested binding is created right after its container is found and before the remaining
      // lookups. If AnswerVideoContainBinding.bind throws, that exception leaves this method
      // directly instead of going through the missing-id message.
      AnswerVideoContainBinding binding_productDetailPlayLay = AnswerVideoContainBinding.bind(productDetailPlayLay);

      id = R.id.reply_content_text_view;
      TextView replyContentTextView = rootView.findViewById(R.id.reply_content_text_view);
      if (replyContentTextView == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = rootView.findViewById(R.id.reply_layout);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_nine_picture_layout;
      NineGridLayout replyNinePictureLayout = rootView.findViewById(R.id.reply_nine_picture_layout);
      if (replyNinePictureLayout == null) {
        break missingId;
      }

      id = R.id.reply_num_text_view;
      TextView replyNumTextView = rootView.findViewById(R.id.reply_num_text_view);
      if (replyNumTextView == null) {
        break missingId;
      }

      id = R.id.reply_user_image_view;
      SimpleDraweeView replyUserImageView = rootView.findViewById(R.id.reply_user_image_view);
      if (replyUserImageView == null) {
        break missingId;
      }

      id = R.id.reply_user_name_text_view;
      TextView replyUserNameTextView = rootView.findViewById(R.id.reply_user_name_text_view);
      if (replyUserNameTextView == null) {
        break missingId;
      }

      id = R.id.reply_user_type_image_view;
      ImageView replyUserTypeImageView = rootView.findViewById(R.id.reply_user_type_image_view);
      if (replyUserTypeImageView == null) {
        break missingId;
      }

      id = R.id.report_view;
      ImageView reportView = rootView.findViewById(R.id.report_view);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.show_more_reply_text_view;
      TextView showMoreReplyTextView = rootView.findViewById(R.id.show_more_reply_text_view);
      if (showMoreReplyTextView == null) {
        break missingId;
      }

      id = R.id.start_num_check_box;
      CheckBox startNumCheckBox = rootView.findViewById(R.id.start_num_check_box);
      if (startNumCheckBox == null) {
        break missingId;
      }

      id = R.id.teacher_accept_layout;
      LinearLayout teacherAcceptLayout = rootView.findViewById(R.id.teacher_accept_layout);
      if (teacherAcceptLayout == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = rootView.findViewById(R.id.time_text_view);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      SimpleDraweeView userImageView = rootView.findViewById(R.id.user_image_view);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = rootView.findViewById(R.id.user_name_text_view);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_type_image_view;
      ImageView userTypeImageView = rootView.findViewById(R.id.user_type_image_view);
      if (userTypeImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise. Arguments must match the constructor parameters one to one; many share a type
      // such as TextView, so a swap would still compile but bind the wrong views.
      return new QuestionDetailItemBinding((LinearLayout) rootView, acceptAnswerTextView,
          communityVoiceView, contentTextView, divideLine, emptyView, ninePictureLayout, normalView,
          binding_productDetailPlayLay, replyContentTextView, replyLayout, replyNinePictureLayout,
          replyNumTextView, replyUserImageView, replyUserNameTextView, replyUserTypeImageView,
          reportView, showMoreReplyTextView, startNumCheckBox, teacherAcceptLayout, timeTextView,
          userImageView, userNameTextView, userTypeImageView);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // text for the message, which for example ends in id/report_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
