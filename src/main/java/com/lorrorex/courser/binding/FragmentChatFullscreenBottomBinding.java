/*
 * Collects the nine id-addressed child views of the fragment_chat_fullscreenbottom layout, whose
 * root is a ChatFullscreenBottomView, into public final fields. Both inflate overloads funnel into
 * bind, so every holder passes the same lookups however it was obtained. bind checks the ids one
 * at a time in a fixed order and stops at the first absent view. The constructor is private, so no
 * holder can exist with a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.widget.ChatFullscreenBottomView;

public final class FragmentChatFullscreenBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete ChatFullscreenBottomView
   * type rather than plain View.
   */
  @NonNull
  private final ChatFullscreenBottomView rootView;

  @NonNull
  public final RelativeLayout chatroomContentLandscape;

  @NonNull
  public final TextView etSendmessageLandscape;

  @NonNull
  public final ImageView fullScreenSeeTeacherOnly;

  @NonNull
  public final ImageView liveVideoFullScreenFastReplyBtn;

  @NonNull
  public final LinearLayout llEditBottom;

  @NonNull
  public final LinearLayout llFullBottom;

  @NonNull
  public final TextView messageTextNumLandscape;

  @NonNull
  public final ImageView smallScreen;

  @NonNull
  public final LinearLayout videoRefreshButtonContainer;

  private FragmentChatFullscreenBottomBinding(@NonNull ChatFullscreenBottomView rootView,
      @NonNull RelativeLayout chatroomContentLandscape, @NonNull TextView etSendmessageLandscape,
      @NonNull ImageView fullScreenSeeTeacherOnly,
      @NonNull ImageView liveVideoFullScreenFastReplyBtn, @NonNull LinearLayout llEditBottom,
      @NonNull LinearLayout llFullBottom, @NonNull TextView messageTextNumLandscape,
      @NonNull ImageView smallScreen, @NonNull LinearLayout videoRefreshButtonContainer) {
    this.rootView = rootView;
    this.chatroomContentLandscape = chatroomContentLandscape;
    this.etSendmessageLandscape = etSendmessageLandscape;
    this.fullScreenSeeTeacherOnly = fullScreenSeeTeacherOnly;
    this.liveVideoFullScreenFastReplyBtn = liveVideoFullScreenFastReplyBtn;
    this.llEditBottom = llEditBottom;
    this.llFullBottom = llFullBottom;
    this.messageTextNumLandscape = messageTextNumLandscape;
    this.smallScreen = smallScreen;
    this.videoRefreshButtonContainer = videoRefreshButtonContainer;
  }

  @Override
  @NonNull
  public ChatFullscreenBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFullscreenBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFullscreenBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root; the
    // inflater does not attach the root at this point.
    View root = inflater.inflate(R.layout.fragment_chat_fullscreenbottom, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException, so callers
    // that pass a null parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFullscreenBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. If both small_screen and video_refresh_button_container are
    // absent, id still holds R.id.small_screen when the break fires, so only that name reaches the
    // message.
    missingId: {
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.chatroom_content_landscape;
      RelativeLayout chatroomContentLandscape = rootView.findViewById(id);
      if (chatroomContentLandscape == null) {
        break missingId;
      }

      id = R.id.et_sendmessage_landscape;
      TextView etSendmessageLandscape = rootView.findViewById(id);
      if (etSendmessageLandscape == null) {
        break missingId;
      }

      id = R.id.full_screen_see_teacher_only;
      ImageView fullScreenSeeTeacherOnly = rootView.findViewById(id);
      if (fullScreenSeeTeacherOnly == null) {
        break missingId;
      }

      id = R.id.live_video_full_screen_fast_reply_btn;
      ImageView liveVideoFullScreenFastReplyBtn = rootView.findViewById(id);
      if (liveVideoFullScreenFastReplyBtn == null) {
        break missingId;
      }

      id = R.id.ll_edit_bottom;
      LinearLayout llEditBottom = rootView.findViewById(id);
      if (llEditBottom == null) {
        break missingId;
      }

      id = R.id.ll_full_bottom;
      LinearLayout llFullBottom = rootView.findViewById(id);
      if (llFullBottom == null) {
        break missingId;
      }

      id = R.id.message_text_num_landscape;
      TextView messageTextNumLandscape = rootView.findViewById(id);
      if (messageTextNumLandscape == null) {
        break missingId;
      }

      id = R.id.small_screen;
      ImageView smallScreen = rootView.findViewById(id);
      if (smallScreen == null) {
        break missingId;
      }

      id = R.id.video_refresh_button_container;
      LinearLayout videoRefreshButtonContainer = rootView.findViewById(id);
      if (videoRefreshButtonContainer == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast of the root throws ClassCastException
      // if the layout's top view is not a ChatFullscreenBottomView.
      return new FragmentChatFullscreenBottomBinding((ChatFullscreenBottomView) rootView,
          chatroomContentLandscape, etSendmessageLandscape, fullScreenSeeTeacherOnly,
          liveVideoFullScreenFastReplyBtn, llEditBottom, llFullBottom, messageTextNumLandscape,
          smallScreen, videoRefreshButtonContainer);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.lorrorex.courser:id/small_screen".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
