/*
 * Binds the R.layout.activity_post_message tree to a FrameLayout root and nineteen child views.
 * These include an EditText, an AddPhotoAlbumView, a CommonHeadBar, a RelativeLayout error view
 * and several image, text and linear-layout controls. Both inflate overloads inflate detached,
 * optionally add the root to a parent, and then call bind. bind is the one place that resolves ids
 * and the only caller of the private constructor. Lookups run in a fixed order, and the first id
 * not found stops the run with a NullPointerException naming it, so a binding is never built with
 * a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;

public final class PostMessageBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public final fields below stay pointed at the views found by bind. Re-inflating the layout
   * needs a new binding.
   */
  @NonNull
  public final LinearLayout choosePostTopic;

  @NonNull
  public final ImageView cleanInputIcon;

  @NonNull
  public final LinearLayout clearInputContent;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final TextView inputTextNum;

  @NonNull
  public final EditText messageEditView;

  @NonNull
  public final AddPhotoAlbumView photoAlbumView;

  @NonNull
  public final ImageView playVoice;

  @NonNull
  public final LinearLayout playVoiceContainer;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout showExpressionView;

  @NonNull
  public final ImageView showVoiceIcon;

  @NonNull
  public final LinearLayout showVoiceRecorderContainer;

  @NonNull
  public final ImageView stopVoice;

  @NonNull
  public final TextView titleRightBtn;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final TextView voiceExistIndicator;

  @NonNull
  public final TextView voicePlayStatusText;

  /**
   * Only bind calls this. The parameters come in three groups of five that share a type
   * (ImageView, LinearLayout, TextView), and messageEditView is also a TextView. A swapped
   * argument within a group compiles cleanly but wires the wrong view to the field.
   */
  private PostMessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout choosePostTopic,
      @NonNull ImageView cleanInputIcon, @NonNull LinearLayout clearInputContent,
      @NonNull RelativeLayout errorView, @NonNull CommonHeadBar headBar,
      @NonNull TextView inputTextNum, @NonNull EditText messageEditView,
      @NonNull AddPhotoAlbumView photoAlbumView, @NonNull ImageView playVoice,
      @NonNull LinearLayout playVoiceContainer, @NonNull ImageView rightArrow,
      @NonNull LinearLayout showExpressionView, @NonNull ImageView showVoiceIcon,
      @NonNull LinearLayout showVoiceRecorderContainer, @NonNull ImageView stopVoice,
      @NonNull TextView titleRightBtn, @NonNull TextView topicName,
      @NonNull TextView voiceExistIndicator, @NonNull TextView voicePlayStatusText) {
    this.rootView = rootView;
    this.choosePostTopic = choosePostTopic;
    this.cleanInputIcon = cleanInputIcon;
    this.clearInputContent = clearInputContent;
    this.errorView = errorView;
    this.headBar = headBar;
    this.inputTextNum = inputTextNum;
    this.messageEditView = messageEditView;
    this.photoAlbumView = photoAlbumView;
    this.playVoice = playVoice;
    this.playVoiceContainer = playVoiceContainer;
    this.rightArrow = rightArrow;
    this.showExpressionView = showExpressionView;
    this.showVoiceIcon = showVoiceIcon;
    this.showVoiceRecorderContainer = showVoiceRecorderContainer;
    this.stopVoice = stopVoice;
    this.titleRightBtn = titleRightBtn;
    this.topicName = topicName;
    this.voiceExistIndicator = voiceExistIndicator;
    this.voicePlayStatusText = voicePlayStatusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view that bind received.
    return rootView;
  }

  @NonNull
  public static PostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root rather than the
    // parent. The parent, if given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_post_message, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then a null parent throws NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup follows the same pattern: set id, find, and break out on null. The block ends
    // in a return, so reaching the code after it means exactly one lookup failed.
    missingId: {
      id = R.id.choosePostTopic;
      LinearLayout choosePostTopic = rootView.findViewById(id);
      if (choosePostTopic == null) {
        break missingId;
      }

      id = R.id.cleanInputIcon;
      ImageView cleanInputIcon = rootView.findViewById(id);
      if (cleanInputIcon == null) {
        break missingId;
      }

      id = R.id.clearInputContent;
      LinearLayout clearInputContent = rootView.findViewById(id);
      if (clearInputContent == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.inputTextNum;
      TextView inputTextNum = rootView.findViewById(id);
      if (inputTextNum == null) {
        break missingId;
      }

      id = R.id.messageEditView;
      EditText messageEditView = rootView.findViewById(id);
      if (messageEditView == null) {
        break missingId;
      }

      id = R.id.photoAlbumView;
      AddPhotoAlbumView photoAlbumView = rootView.findViewById(id);
      if (photoAlbumView == null) {
        break missingId;
      }

      id = R.id.playVoice;
      ImageView playVoice = rootView.findViewById(id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.id.playVoiceContainer;
      LinearLayout playVoiceContainer = rootView.findViewById(id);
      if (playVoiceContainer == null) {
        break missingId;
      }

      // The id right_arrow is stored in the field rightArrow. The id names, not the field names,
      // are what must exist in the layout.
      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.showExpressionView;
      LinearLayout showExpressionView = rootView.findViewById(id);
      if (showExpressionView == null) {
        break missingId;
      }

      id = R.id.showVoiceIcon;
      ImageView showVoiceIcon = rootView.findViewById(id);
      if (showVoiceIcon == null) {
        break missingId;
      }

      id = R.id.showVoiceRecorderContainer;
      LinearLayout showVoiceRecorderContainer = rootView.findViewById(id);
      if (showVoiceRecorderContainer == null) {
        break missingId;
      }

      id = R.id.stopVoice;
      ImageView stopVoice = rootView.findViewById(id);
      if (stopVoice == null) {
        break missingId;
      }

      id = R.id.titleRightBtn;
      TextView titleRightBtn = rootView.findViewById(id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.voiceExistIndicator;
      TextView voiceExistIndicator = rootView.findViewById(id);
      if (voiceExistIndicator == null) {
        break missingId;
      }

      id = R.id.voicePlayStatusText;
      TextView voicePlayStatusText = rootView.findViewById(id);
      if (voicePlayStatusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, such as when a child
      // view of the layout is passed to bind.
      return new PostMessageBinding((FrameLayout) rootView, choosePostTopic, cleanInputIcon,
          clearInputContent, errorView, headBar, inputTextNum, messageEditView, photoAlbumView,
          playVoice, playVoiceContainer, rightArrow, showExpressionView, showVoiceIcon,
          showVoiceRecorderContainer, stopVoice, titleRightBtn, topicName, voiceExistIndicator,
          voicePlayStatusText);
    }
    // With nineteen lookups in field order, a layout missing only voicePlayStatusText passes
    // eighteen checks and then reports that id. A layout missing both choosePostTopic and
    // stopVoice reports only choosePostTopic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
