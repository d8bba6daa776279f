/*
 * Holds typed references to the views of the item_community_teacher_detail layout. It has a
 * question block and an answer block, each with a user icon, name, sex image, topic text, picture
 * grid and voice view. Label, time, reply-count, checkbox and title views sit alongside them.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind; both paths end in bind, which looks up each view by ID and builds the
 * instance through the private constructor. The included video layout is exposed as its own nested
 * binding rather than as a view.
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
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

/**
 * {@link ViewBinding} for {@layout/item_community_teacher_detail}
 */
public final class ItemCommunityTeacherDetailBinding implements ViewBinding {

  /**
   * The top of the inflated layout, returned by getRoot; bind casts the passed view to
   * LinearLayout only after every lookup succeeds, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainTopicTextView answerContentText;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final NineGridLayout answerNinePictureLayout;

  @NonNull
  public final SimpleDraweeView answerUserIcon;

  @NonNull
  public final TextView answerUserName;

  @NonNull
  public final ImageView answerUserSex;

  @NonNull
  public final CommunityVoiceView answerVoiceView;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelTextView;

  /**
   * Not a plain view but the binding of an included layout, built by
   * AnswerVideoContainBinding.bind from the view found under R.id.productDetailPlayLay; the child
   * views of that layout are reached through this object.
   */
  @NonNull
  public final AnswerVideoContainBinding productDetailPlayLay;

  @NonNull
  public final ContainTopicTextView questionContentText;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final NineGridLayout questionNinePictureLayout;

  @NonNull
  public final SimpleDraweeView questionUserIcon;

  @NonNull
  public final TextView questionUserName;

  @NonNull
  public final ImageView questionUserSex;

  @NonNull
  public final CommunityVoiceView questionVoiceView;

  @NonNull
  public final TextView replyNumTextView;

  @NonNull
  public final CheckBox startNumCheckBox;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; it just stores them.
   */
  private ItemCommunityTeacherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ContainTopicTextView answerContentText, @NonNull LinearLayout answerLayout,
      @NonNull NineGridLayout answerNinePictureLayout, @NonNull SimpleDraweeView answerUserIcon,
      @NonNull TextView answerUserName, @NonNull ImageView answerUserSex,
      @NonNull CommunityVoiceView answerVoiceView, @NonNull LinearLayout labelLayout,
      @NonNull TextView labelTextView, @NonNull AnswerVideoContainBinding productDetailPlayLay,
      @NonNull ContainTopicTextView questionContentText, @NonNull LinearLayout questionLayout,
      @NonNull NineGridLayout questionNinePictureLayout, @NonNull SimpleDraweeView questionUserIcon,
      @NonNull TextView questionUserName, @NonNull ImageView questionUserSex,
      @NonNull CommunityVoiceView questionVoiceView, @NonNull TextView replyNumTextView,
      @NonNull CheckBox startNumCheckBox, @NonNull TextView timeTextView, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.answerContentText = answerContentText;
    this.answerLayout = answerLayout;
    this.answerNinePictureLayout = answerNinePictureLayout;
    this.answerUserIcon = answerUserIcon;
    this.answerUserName = answerUserName;
    this.answerUserSex = answerUserSex;
    this.answerVoiceView = answerVoiceView;
    this.labelLayout = labelLayout;
    this.labelTextView = labelTextView;
    this.productDetailPlayLay = productDetailPlayLay;
    this.questionContentText = questionContentText;
    this.questionLayout = questionLayout;
    this.questionNinePictureLayout = questionNinePictureLayout;
    this.questionUserIcon = questionUserIcon;
    this.questionUserName = questionUserName;
    this.questionUserSex = questionUserSex;
    this.questionVoiceView = questionVoiceView;
    this.replyNumTextView = replyNumTextView;
    this.startNumCheckBox = startNumCheckBox;
    this.timeTextView = timeTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemCommunityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot turn the root element's layout attributes
    // into layout parameters; use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the item root. Giving parent still lets the root's layout parameters be built
    // from its attributes, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_community_teacher_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with findViewById, which searches rootView and its descendants,
   * in the fixed order below. The first null result stops the search, so only the earliest missing
   * ID is reported: if answer_layout and title_view are both absent, the message names
   * answer_layout. Each local's declared type must match the view actually found, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public static ItemCommunityTeacherDetailBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.answer_content_text;
      ContainTopicTextView answerContentText = rootView.findViewById(id);
      if (answerContentText == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_nine_picture_layout;
      NineGridLayout answerNinePictureLayout = rootView.findViewById(id);
      if (answerNinePictureLayout == null) {
        break missingId;
      }

      id = R.id.answer_user_icon;
      SimpleDraweeView answerUserIcon = rootView.findViewById(id);
      if (answerUserIcon == null) {
        break missingId;
      }

      id = R.id.answer_user_name;
      TextView answerUserName = rootView.findViewById(id);
      if (answerUserName == null) {
        break missingId;
      }

      id = R.id.answer_user_sex;
      ImageView answerUserSex = rootView.findViewById(id);
      if (answerUserSex == null) {
        break missingId;
      }

      id = R.id.answer_voice_view;
      CommunityVoiceView answerVoiceView = rootView.findViewById(id);
      if (answerVoiceView == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.productDetailPlayLay;
      View productDetailPlayLay = rootView.findViewById(id);
      if (productDetailPlayLay == null) {
        break missingId;
      }
      // Binding the included layout at this point means a view missing inside it is reported by
      // AnswerVideoContainBinding.bind, before any of the question, reply, time or title lookups
      // run.
      AnswerVideoContainBinding binding_productDetailPlayLay = AnswerVideoContainBinding.bind(productDetailPlayLay);

      id = R.id.question_content_text;
      ContainTopicTextView questionContentText = rootView.findViewById(id);
      if (questionContentText == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_nine_picture_layout;
      NineGridLayout questionNinePictureLayout = rootView.findViewById(id);
      if (questionNinePictureLayout == null) {
        break missingId;
      }

      id = R.id.question_user_icon;
      SimpleDraweeView questionUserIcon = rootView.findViewById(id);
      if (questionUserIcon == null) {
        break missingId;
      }

      id = R.id.question_user_name;
      TextView questionUserName = rootView.findViewById(id);
      if (questionUserName == null) {
        break missingId;
      }

      id = R.id.question_user_sex;
      ImageView questionUserSex = rootView.findViewById(id);
      if (questionUserSex == null) {
        break missingId;
      }

      id = R.id.question_voice_view;
      CommunityVoiceView questionVoiceView = rootView.findViewById(id);
      if (questionVoiceView == null) {
        break missingId;
      }

      id = R.id.reply_num_text_view;
      TextView replyNumTextView = rootView.findViewById(id);
      if (replyNumTextView == null) {
        break missingId;
      }

      id = R.id.start_num_check_box;
      CheckBox startNumCheckBox = rootView.findViewById(id);
      if (startNumCheckBox == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, so no field of the result is
      // ever null.
      return new ItemCommunityTeacherDetailBinding((LinearLayout) rootView, answerContentText,
          answerLayout, answerNinePictureLayout, answerUserIcon, answerUserName, answerUserSex,
          answerVoiceView, labelLayout, labelTextView, binding_productDetailPlayLay,
          questionContentText, questionLayout, questionNinePictureLayout, questionUserIcon,
          questionUserName, questionUserSex, questionVoiceView, replyNumTextView, startNumCheckBox,
          timeTextView, titleView);
    }
    // Reached only through a break, so id still holds the ID that was just looked up and not
    // found. getResourceName turns it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception carrying
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
