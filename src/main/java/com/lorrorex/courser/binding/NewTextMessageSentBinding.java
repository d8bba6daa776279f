/*
 * Collects final references to the fourteen child views of the view_chat_new_message_row_sent_text
 * layout, whose root is the custom NewTextMessageSentView rather than a stock layout class. The
 * inflate overloads inflate that layout and call bind. bind looks up each child by id in a fixed
 * order and stops with a NullPointerException naming the first one missing. Otherwise it passes
 * all of them, with the cast root, to the private constructor. getRoot returns the root typed as
 * NewTextMessageSentView, so callers can use that class's own methods without a cast.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.viewmessage.NewTextMessageSentView;
import androidx.viewbinding.ViewBinding;

public final class NewTextMessageSentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to NewTextMessageSentView only after all fourteen lookups
   * succeed. A root of another class therefore throws ClassCastException, unless a child is also
   * missing, in which case the missing child is reported instead.
   */
  @androidx.annotation.NonNull
  private final NewTextMessageSentView rootView;

  @androidx.annotation.NonNull
  public final LinearLayout chatEmpty;

  /**
   * Bound from messageitemview_avatar; several field names here differ from their ids, so search
   * the layout by the id used in bind, not by the field name.
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView avatar;

  @androidx.annotation.NonNull
  public final LinearLayout avatarContainer;

  @androidx.annotation.NonNull
  public final ImageView msgStatus;

  @androidx.annotation.NonNull
  public final LinearLayout msgStatusContainer;

  @androidx.annotation.NonNull
  public final ProgressBar sendingProgress;

  /**
   * Bound from private_chat_avator_container, whose spelling differs from the field name.
   */
  @androidx.annotation.NonNull
  public final LinearLayout privateChatAvatarContainer;

  @androidx.annotation.NonNull
  public final TextView timestamp;

  /**
   * Bound from the id timestamp_enmity; the lookup requires a LinearLayout at that id.
   */
  @androidx.annotation.NonNull
  public final LinearLayout timestampEnmityContainer;

  @androidx.annotation.NonNull
  public final TextView ack;

  /**
   * Bound from tv_chat_avator and typed as a TextView, while the id tv_chat_avator_container is
   * bound separately as chatAvatarContainer.
   */
  @androidx.annotation.NonNull
  public final TextView chatAvatar;

  @androidx.annotation.NonNull
  public final LinearLayout chatAvatarContainer;

  @androidx.annotation.NonNull
  public final TextView chatContent;

  @androidx.annotation.NonNull
  public final TextView delivered;

  private NewTextMessageSentBinding(@androidx.annotation.NonNull NewTextMessageSentView rootView,
      @androidx.annotation.NonNull LinearLayout chatEmpty, @androidx.annotation.NonNull SimpleDraweeView avatar,
      @androidx.annotation.NonNull LinearLayout avatarContainer, @androidx.annotation.NonNull ImageView msgStatus,
      @androidx.annotation.NonNull LinearLayout msgStatusContainer,
      @androidx.annotation.NonNull ProgressBar sendingProgress,
      @androidx.annotation.NonNull LinearLayout privateChatAvatarContainer,
      @androidx.annotation.NonNull TextView timestamp, @androidx.annotation.NonNull LinearLayout timestampEnmityContainer,
      @androidx.annotation.NonNull TextView ack, @androidx.annotation.NonNull TextView chatAvatar,
      @androidx.annotation.NonNull LinearLayout chatAvatarContainer,
      @androidx.annotation.NonNull TextView chatContent, @androidx.annotation.NonNull TextView delivered) {
    this.rootView = rootView;
    this.chatEmpty = chatEmpty;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.msgStatus = msgStatus;
    this.msgStatusContainer = msgStatusContainer;
    this.sendingProgress = sendingProgress;
    this.privateChatAvatarContainer = privateChatAvatarContainer;
    this.timestamp = timestamp;
    this.timestampEnmityContainer = timestampEnmityContainer;
    this.ack = ack;
    this.chatAvatar = chatAvatar;
    this.chatAvatarContainer = chatAvatarContainer;
    this.chatContent = chatContent;
    this.delivered = delivered;
  }

  /**
   * Narrows the ViewBinding return type to NewTextMessageSentView.
   */
  @Override
  @androidx.annotation.NonNull
  public NewTextMessageSentView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewTextMessageSentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewTextMessageSentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent as the inflater's root lets it supply layout params when non-null; attaching
    // is left to the addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_new_message_row_sent_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewTextMessageSentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Records which id is being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.chat_empty;
      LinearLayout chatEmpty = rootView.findViewById(id);
      if (chatEmpty == null) {
        break missingId;
      }

      id = R.id.messageitemview_avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.messageitemview_avatar_container;
      LinearLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.msg_status_container;
      LinearLayout msgStatusContainer = rootView.findViewById(id);
      if (msgStatusContainer == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar sendingProgress = rootView.findViewById(id);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.private_chat_avator_container;
      LinearLayout privateChatAvatarContainer = rootView.findViewById(id);
      if (privateChatAvatarContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamp_enmity;
      LinearLayout timestampEnmityContainer = rootView.findViewById(id);
      if (timestampEnmityContainer == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView ack = rootView.findViewById(id);
      if (ack == null) {
        break missingId;
      }

      id = R.id.tv_chat_avator;
      TextView chatAvatar = rootView.findViewById(id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_avator_container;
      LinearLayout chatAvatarContainer = rootView.findViewById(id);
      if (chatAvatarContainer == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView delivered = rootView.findViewById(id);
      if (delivered == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are LinearLayout or
      // TextView, so swapping two of the same type still compiles but binds the wrong views.
      return new NewTextMessageSentBinding((NewTextMessageSentView) rootView, chatEmpty, avatar,
          avatarContainer, msgStatus, msgStatusContainer, sendingProgress,
          privateChatAvatarContainer, timestamp, timestampEnmityContainer, ack, chatAvatar,
          chatAvatarContainer, chatContent, delivered);
    }
    // Only the first missing view is reported: if chat_empty is absent, the very first lookup
    // breaks and the message names chat_empty even when other ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
