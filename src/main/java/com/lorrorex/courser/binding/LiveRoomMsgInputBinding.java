/*
 * Holds the root and twelve child views of the view_live_room_msg_input layout. inflate builds the
 * tree and hands its root to bind. bind walks the ids in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name; otherwise it constructs the binding.
 * rootView and contentLayout end up as the same ConstraintLayout object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.widget.emoji.EmotionView;
import com.lorrorex.courser.threescreen.widget.emoji.FontSelectView;

/**
 * @实现功能: 直播间消息输入层
 */
public final class LiveRoomMsgInputBinding implements ViewBinding {
  /**
   * Private; the same object is exposed publicly as contentLayout and through getRoot.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: sendButton is btn_multi_msg_send, messageInput is
   * et_multi_msg_input, stickerContainer is fl_multi_msg_sticker_container, emotionButton is
   * iv_emotion, fontButton is iv_font, quotedCloseButton is iv_multi_quoted_msg_close and
   * emojiView is view_multi_msg_emoji.
   */
  @androidx.annotation.NonNull
  public final Button sendButton;

  @androidx.annotation.NonNull
  public final EditText messageInput;

  @androidx.annotation.NonNull
  public final FrameLayout stickerContainer;

  @androidx.annotation.NonNull
  public final FontSelectView fontSelectView;

  @androidx.annotation.NonNull
  public final AppCompatImageView emotionButton;

  @androidx.annotation.NonNull
  public final AppCompatImageView fontButton;

  @androidx.annotation.NonNull
  public final ImageView quotedCloseButton;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final LinearLayout quotedMsgContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout textContainer;

  @androidx.annotation.NonNull
  public final TextView wordCountView;

  @androidx.annotation.NonNull
  public final TextView quotedContentView;

  @androidx.annotation.NonNull
  public final EmotionView emojiView;

  /**
   * Private: bind is the only caller, and it passes the root twice, as rootView and as
   * contentLayout.
   */
  private LiveRoomMsgInputBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Button sendButton, @androidx.annotation.NonNull EditText messageInput,
      @androidx.annotation.NonNull FrameLayout stickerContainer,
      @androidx.annotation.NonNull FontSelectView fontSelectView,
      @androidx.annotation.NonNull AppCompatImageView emotionButton,
      @androidx.annotation.NonNull AppCompatImageView fontButton,
      @androidx.annotation.NonNull ImageView quotedCloseButton,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull LinearLayout quotedMsgContainer,
      @androidx.annotation.NonNull RelativeLayout textContainer,
      @androidx.annotation.NonNull TextView wordCountView,
      @androidx.annotation.NonNull TextView quotedContentView,
      @androidx.annotation.NonNull EmotionView emojiView) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.messageInput = messageInput;
    this.stickerContainer = stickerContainer;
    this.fontSelectView = fontSelectView;
    this.emotionButton = emotionButton;
    this.fontButton = fontButton;
    this.quotedCloseButton = quotedCloseButton;
    this.contentLayout = contentLayout;
    this.quotedMsgContainer = quotedMsgContainer;
    this.textContainer = textContainer;
    this.wordCountView = wordCountView;
    this.quotedContentView = quotedContentView;
    this.emojiView = emojiView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveRoomMsgInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes have no parent to
    // build LayoutParams from; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveRoomMsgInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching is done by the explicit addView, so
    // the returned binding's root is the inflated layout, and a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_live_room_msg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveRoomMsgInputBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit. id holds the most recent id looked up, so
    // breaking out leaves the id of the missing view for the message below.
    missingId: {
      id = R.id.btn_multi_msg_send;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.et_multi_msg_input;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.fl_multi_msg_sticker_container;
      FrameLayout stickerContainer = rootView.findViewById(id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.fontSelectView;
      FontSelectView fontSelectView = rootView.findViewById(id);
      if (fontSelectView == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      AppCompatImageView emotionButton = rootView.findViewById(id);
      if (emotionButton == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView fontButton = rootView.findViewById(id);
      if (fontButton == null) {
        break missingId;
      }

      id = R.id.iv_multi_quoted_msg_close;
      ImageView quotedCloseButton = rootView.findViewById(id);
      if (quotedCloseButton == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast runs before the remaining
      // lookups, so a non-ConstraintLayout root fails here with ClassCastException even if a later
      // id is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ll_multi_quoted_msg_container;
      LinearLayout quotedMsgContainer = rootView.findViewById(id);
      if (quotedMsgContainer == null) {
        break missingId;
      }

      id = R.id.rl_multi_msg_text_container;
      RelativeLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_multi_msg_word_count;
      TextView wordCountView = rootView.findViewById(id);
      if (wordCountView == null) {
        break missingId;
      }

      id = R.id.tv_multi_quoted_msg_content;
      TextView quotedContentView = rootView.findViewById(id);
      if (quotedContentView == null) {
        break missingId;
      }

      id = R.id.view_multi_msg_emoji;
      EmotionView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      return new LiveRoomMsgInputBinding((ConstraintLayout) rootView, sendButton, messageInput,
          stickerContainer, fontSelectView, emotionButton, fontButton, quotedCloseButton,
          contentLayout, quotedMsgContainer, textContainer, wordCountView, quotedContentView, emojiView);
    }
    // Example: if iv_font is missing, the five earlier lookups succeeded and the message names
    // iv_font, never a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
