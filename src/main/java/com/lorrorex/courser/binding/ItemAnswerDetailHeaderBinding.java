/*
 * Binds the header of the answer-detail list. The header includes the author's avatar, name and
 * tag, the answer text, a voice view, a nine-picture grid, a video area, reply and report
 * controls, a star-count checkbox and an accept section. inflate builds the tree from
 * R.layout.item_answer_detail_header and passes it to bind. bind resolves fourteen ids in a fixed
 * order, and the first absent one produces an exception. One entry, the video area, is wrapped in
 * a nested AnswerVideoContainBinding instead of being kept as a raw view. The nested binding is
 * built partway through, so its views are resolved before the later lookups here.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public final class ItemAnswerDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptAnswerTextView;

  @NonNull
  public final CommunityVoiceView communityVoiceView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final NineGridLayout ninePictureLayout;

  /**
   * Stores a nested binding rather than a view. It is created in bind from the view with id
   * productDetailPlayLay.
   */
  @NonNull
  public final AnswerVideoContainBinding productDetailPlayLay;

  @NonNull
  public final ImageView replyImageView;

  @NonNull
  public final TextView replyTextView;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final CheckBox startNumCheckBox;

  @NonNull
  public final LinearLayout teacherAcceptLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final SimpleDraweeView userImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userTagImageView;

  private ItemAnswerDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptAnswerTextView, @NonNull CommunityVoiceView communityVoiceView,
      @NonNull TextView contentTextView, @NonNull NineGridLayout ninePictureLayout,
      @NonNull AnswerVideoContainBinding productDetailPlayLay, @NonNull ImageView replyImageView,
      @NonNull TextView replyTextView, @NonNull ImageView reportImage,
      @NonNull CheckBox startNumCheckBox, @NonNull LinearLayout teacherAcceptLayout,
      @NonNull TextView timeTextView, @NonNull SimpleDraweeView userImageView,
      @NonNull TextView userNameTextView, @NonNull ImageView userTagImageView) {
    this.rootView = rootView;
    this.acceptAnswerTextView = acceptAnswerTextView;
    this.communityVoiceView = communityVoiceView;
    this.contentTextView = contentTextView;
    this.ninePictureLayout = ninePictureLayout;
    this.productDetailPlayLay = productDetailPlayLay;
    this.replyImageView = replyImageView;
    this.replyTextView = replyTextView;
    this.reportImage = reportImage;
    this.startNumCheckBox = startNumCheckBox;
    this.teacherAcceptLayout = teacherAcceptLayout;
    this.timeTextView = timeTextView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.userTagImageView = userTagImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_answer_detail_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerDetailHeaderBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order. If, say, both reply_text_view and user_tag_image_view are
      // missing, only reply_text_view is reported.
      id = R.id.accept_answer_text_view;
      TextView acceptAnswerTextView = rootView.findViewById(id);
      if (acceptAnswerTextView == null) {
        break missingId;
      }

      id = R.id.community_voice_view;
      CommunityVoiceView communityVoiceView = rootView.findViewById(id);
      if (communityVoiceView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.nine_picture_layout;
      NineGridLayout ninePictureLayout = rootView.findViewById(id);
      if (ninePictureLayout == null) {
        break missingId;
      }

      id = R.id.productDetailPlayLay;
      // The view is found as plain View because only its nested binding is kept, not the view
      // itself.
      View productDetailPlayLay = rootView.findViewById(id);
      if (productDetailPlayLay == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Anything it throws reaches the
      // caller directly, and views after this point are not looked up in that case.
      AnswerVideoContainBinding binding_productDetailPlayLay = AnswerVideoContainBinding.bind(productDetailPlayLay);

      id = R.id.reply_image_view;
      ImageView replyImageView = rootView.findViewById(id);
      if (replyImageView == null) {
        break missingId;
      }

      id = R.id.reply_text_view;
      TextView replyTextView = rootView.findViewById(id);
      if (replyTextView == null) {
        break missingId;
      }

      id = R.id.reportImage;
      ImageView reportImage = rootView.findViewById(id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.start_num_check_box;
      CheckBox startNumCheckBox = rootView.findViewById(id);
      if (startNumCheckBox == null) {
        break missingId;
      }

      id = R.id.teacher_accept_layout;
      LinearLayout teacherAcceptLayout = rootView.findViewById(id);
      if (teacherAcceptLayout == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      SimpleDraweeView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_tag_image_view;
      ImageView userTagImageView = rootView.findViewById(id);
      if (userTagImageView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all fourteen lookups and the nested bind. A root of
      // another type throws ClassCastException, not the missing-view error.
      return new ItemAnswerDetailHeaderBinding((LinearLayout) rootView, acceptAnswerTextView,
          communityVoiceView, contentTextView, ninePictureLayout, binding_productDetailPlayLay,
          replyImageView, replyTextView, reportImage, startNumCheckBox, teacherAcceptLayout,
          timeTextView, userImageView, userNameTextView, userTagImageView);
    }
    // getResourceName gives the package:type/entry form, so a missing time_text_view yields a
    // message ending in ":id/time_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
