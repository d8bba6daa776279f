/*
 * Wraps the sent-gift chat message layout, whose root is a GiftMessageSentView, and keeps direct
 * references to its nine child views so callers need no repeated lookups. Either inflate overload
 * loads R.layout.view_chat_message_sent_gift and passes the root to bind. bind finds every child
 * by ID and throws a NullPointerException naming the first absent ID. If all are found, it builds
 * the immutable binding through the private constructor, and getRoot later returns that same root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.viewmessage.GiftMessageSentView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once.
 */
public final class ChatSentGiftMessageBinding implements ViewBinding {
  @NonNull
  private final GiftMessageSentView rootView;

  @NonNull
  public final RelativeLayout chatContentView;

  @NonNull
  public final SimpleDraweeView giftImageview;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final SimpleDraweeView messageitemviewAvatar;

  @NonNull
  public final LinearLayout messageitemviewAvatarContainer;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final LinearLayout timestampEnmity;

  @NonNull
  public final LinearLayout tvChatAvatorContainer;

  private ChatSentGiftMessageBinding(@NonNull GiftMessageSentView rootView,
      @NonNull RelativeLayout chatContentView, @NonNull SimpleDraweeView giftImageview,
      @NonNull TextView giftNumber, @NonNull SimpleDraweeView messageitemviewAvatar,
      @NonNull LinearLayout messageitemviewAvatarContainer, @NonNull RelativeLayout rlPicture,
      @NonNull TextView timestamp, @NonNull LinearLayout timestampEnmity,
      @NonNull LinearLayout tvChatAvatorContainer) {
    this.rootView = rootView;
    this.chatContentView = chatContentView;
    this.giftImageview = giftImageview;
    this.giftNumber = giftNumber;
    this.messageitemviewAvatar = messageitemviewAvatar;
    this.messageitemviewAvatarContainer = messageitemviewAvatarContainer;
    this.rlPicture = rlPicture;
    this.timestamp = timestamp;
    this.timestampEnmity = timestampEnmity;
    this.tvChatAvatorContainer = tvChatAvatorContainer;
  }

  /**
   * Returns a binding only when all nine IDs resolve. id is reassigned before each lookup, so
   * after a break it still holds the ID that failed.
   */
  @NonNull
  public static ChatSentGiftMessageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return at the end of this labeled block and falls through to the
    // exception. The block never completes normally because it ends with a return.
    missingId: {
      id = R.id.chat_content_view;
      RelativeLayout chatContentView = rootView.findViewById(id);
      if (chatContentView == null) {
        break missingId;
      }

      id = R.id.gift_imageview;
      SimpleDraweeView giftImageview = rootView.findViewById(id);
      if (giftImageview == null) {
        break missingId;
      }

      id = R.id.gift_number;
      TextView giftNumber = rootView.findViewById(id);
      if (giftNumber == null) {
        break missingId;
      }

      id = R.id.messageitemview_avatar;
      SimpleDraweeView messageitemviewAvatar = rootView.findViewById(id);
      if (messageitemviewAvatar == null) {
        break missingId;
      }

      id = R.id.messageitemview_avatar_container;
      LinearLayout messageitemviewAvatarContainer = rootView.findViewById(id);
      if (messageitemviewAvatarContainer == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      RelativeLayout rlPicture = rootView.findViewById(id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamp_enmity;
      LinearLayout timestampEnmity = rootView.findViewById(id);
      if (timestampEnmity == null) {
        break missingId;
      }

      id = R.id.tv_chat_avator_container;
      LinearLayout tvChatAvatorContainer = rootView.findViewById(id);
      if (tvChatAvatorContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a
      // GiftMessageSentView shows up as a ClassCastException, not as the missing-view error.
      return new ChatSentGiftMessageBinding((GiftMessageSentView) rootView, chatContentView,
          giftImageview, giftNumber, messageitemviewAvatar, messageitemviewAvatarContainer,
          rlPicture, timestamp, timestampEnmity, tvChatAvatorContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout ID and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatSentGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSentGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching is left to the addView below.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_message_sent_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public GiftMessageSentView getRoot() {
    return rootView;
  }
}
