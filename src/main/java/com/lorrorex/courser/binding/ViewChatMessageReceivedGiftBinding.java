/*
 * Holds typed references to eleven child views of the view_chat_message_received_gift layout,
 * whose root is a GiftMessageReceivedView. Both inflate overloads create the tree and hand it to
 * bind. bind looks up the ids in declaration order and builds the binding only when all eleven are
 * present; otherwise it throws with the first missing id. getRoot returns the same
 * GiftMessageReceivedView that bind received, already typed, so its own methods need no cast.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.viewmessage.GiftMessageReceivedView;

public final class ViewChatMessageReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final GiftMessageReceivedView rootView;

  @NonNull
  public final RelativeLayout chatContentView;

  @NonNull
  public final SimpleDraweeView giftImageView;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final SimpleDraweeView messageAvatar;

  @NonNull
  public final LinearLayout messageAvatarContainer;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final LinearLayout timestampEnmity;

  @NonNull
  public final TextView tvChatAvator;

  @NonNull
  public final LinearLayout tvChatAvatorContainer;

  @NonNull
  public final RelativeLayout tvChatRoleAdmin;

  @NonNull
  public final RelativeLayout tvChatRoleTeacher;

  private ViewChatMessageReceivedGiftBinding(@NonNull GiftMessageReceivedView rootView,
      @NonNull RelativeLayout chatContentView, @NonNull SimpleDraweeView giftImageView,
      @NonNull TextView giftNumber, @NonNull SimpleDraweeView messageAvatar,
      @NonNull LinearLayout messageAvatarContainer, @NonNull TextView timestamp,
      @NonNull LinearLayout timestampEnmity, @NonNull TextView tvChatAvator,
      @NonNull LinearLayout tvChatAvatorContainer, @NonNull RelativeLayout tvChatRoleAdmin,
      @NonNull RelativeLayout tvChatRoleTeacher) {
    this.rootView = rootView;
    this.chatContentView = chatContentView;
    this.giftImageView = giftImageView;
    this.giftNumber = giftNumber;
    this.messageAvatar = messageAvatar;
    this.messageAvatarContainer = messageAvatarContainer;
    this.timestamp = timestamp;
    this.timestampEnmity = timestampEnmity;
    this.tvChatAvator = tvChatAvator;
    this.tvChatAvatorContainer = tvChatAvatorContainer;
    this.tvChatRoleAdmin = tvChatRoleAdmin;
    this.tvChatRoleTeacher = tvChatRoleTeacher;
  }

  @NonNull
  public static ViewChatMessageReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMessageReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the returned View is the layout root and never the
    // parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_chat_message_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMessageReceivedGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_content_view;
      // findViewById searches the whole subtree under rootView, not only direct children. The
      // lookups run in the same order as the constructor's parameters.
      RelativeLayout chatContentView = rootView.findViewById(R.id.chat_content_view);
      if (chatContentView == null) {
        break missingId;
      }

      id = R.id.gift_imageview;
      SimpleDraweeView giftImageView = rootView.findViewById(R.id.gift_imageview);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.gift_number;
      TextView giftNumber = rootView.findViewById(R.id.gift_number);
      if (giftNumber == null) {
        break missingId;
      }

      // Field names differ from their ids here: messageAvatar is found under
      // messageitemview_avatar, and earlier giftImageView under gift_imageview. Changing an id in
      // the layout changes which R.id constant this lookup must use.
      id = R.id.messageitemview_avatar;
      SimpleDraweeView messageAvatar = rootView.findViewById(R.id.messageitemview_avatar);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.messageitemview_avatar_container;
      LinearLayout messageAvatarContainer = rootView.findViewById(R.id.messageitemview_avatar_container);
      if (messageAvatarContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.timestamp_enmity;
      LinearLayout timestampEnmity = rootView.findViewById(R.id.timestamp_enmity);
      if (timestampEnmity == null) {
        break missingId;
      }

      id = R.id.tv_chat_avator;
      TextView tvChatAvator = rootView.findViewById(R.id.tv_chat_avator);
      if (tvChatAvator == null) {
        break missingId;
      }

      id = R.id.tv_chat_avator_container;
      LinearLayout tvChatAvatorContainer = rootView.findViewById(R.id.tv_chat_avator_container);
      if (tvChatAvatorContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_role_admin;
      RelativeLayout tvChatRoleAdmin = rootView.findViewById(R.id.tv_chat_role_admin);
      if (tvChatRoleAdmin == null) {
        break missingId;
      }

      id = R.id.tv_chat_role_teacher;
      RelativeLayout tvChatRoleTeacher = rootView.findViewById(R.id.tv_chat_role_teacher);
      if (tvChatRoleTeacher == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed. If the layout root is any other type,
      // it fails here with ClassCastException, not with the missing-view error.
      return new ViewChatMessageReceivedGiftBinding((GiftMessageReceivedView) rootView, chatContentView,
          giftImageView, giftNumber, messageAvatar, messageAvatarContainer, timestamp,
          timestampEnmity, tvChatAvator, tvChatAvatorContainer, tvChatRoleAdmin, tvChatRoleTeacher);
    }
    // If only timestamp_enmity is absent, the six earlier lookups pass and id ends as
    // R.id.timestamp_enmity. getResourceName turns it into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public GiftMessageReceivedView getRoot() {
    return rootView;
  }
}
