/*
 * Binds the received text message row layout, whose root must be a NewTextMessageReceivedView, to
 * eleven children: avatar parts, timestamp views, role layouts and the message text. inflate
 * creates the tree and routes it through bind. bind resolves the children one by one in a fixed
 * order and either returns a binding holding them in public final fields or throws naming the
 * first id it did not find. The fields only reference views that remain in the root's tree, which
 * getRoot returns. Nothing is cached between calls, so each inflate yields a separate tree and
 * binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.viewmessage.NewTextMessageReceivedView;
import androidx.viewbinding.ViewBinding;

public final class ReceivedTextMessageRowBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final LinearLayout avatarContainer;

  @androidx.annotation.NonNull
  public final SimpleDraweeView avatarImage;

  @androidx.annotation.NonNull
  public final RelativeLayout adminRoleLayout;

  @androidx.annotation.NonNull
  public final TextView chatAvatarText;

  @androidx.annotation.NonNull
  public final LinearLayout chatAvatarContainer;

  @androidx.annotation.NonNull
  public final TextView chatContentText;

  @androidx.annotation.NonNull
  public final LinearLayout chatEmptyLayout;

  @androidx.annotation.NonNull
  public final LinearLayout privateChatAvatarContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout teacherRoleLayout;

  @androidx.annotation.NonNull
  public final TextView timestampText;

  @androidx.annotation.NonNull
  public final LinearLayout timestampEnmityLayout;

  @androidx.annotation.NonNull
  private final NewTextMessageReceivedView rootView;

  private ReceivedTextMessageRowBinding(
      @androidx.annotation.NonNull NewTextMessageReceivedView rootView,
      @androidx.annotation.NonNull LinearLayout chatEmptyLayout,
      @androidx.annotation.NonNull SimpleDraweeView avatarImage,
      @androidx.annotation.NonNull LinearLayout avatarContainer,
      @androidx.annotation.NonNull LinearLayout privateChatAvatarContainer,
      @androidx.annotation.NonNull TextView timestampText,
      @androidx.annotation.NonNull LinearLayout timestampEnmityLayout,
      @androidx.annotation.NonNull TextView chatAvatarText,
      @androidx.annotation.NonNull LinearLayout chatAvatarContainer,
      @androidx.annotation.NonNull RelativeLayout adminRoleLayout,
      @androidx.annotation.NonNull RelativeLayout teacherRoleLayout,
      @androidx.annotation.NonNull TextView chatContentText) {
    this.rootView = rootView;
    this.chatEmptyLayout = chatEmptyLayout;
    this.avatarImage = avatarImage;
    this.avatarContainer = avatarContainer;
    this.privateChatAvatarContainer = privateChatAvatarContainer;
    this.timestampText = timestampText;
    this.timestampEnmityLayout = timestampEnmityLayout;
    this.chatAvatarText = chatAvatarText;
    this.chatAvatarContainer = chatAvatarContainer;
    this.adminRoleLayout = adminRoleLayout;
    this.teacherRoleLayout = teacherRoleLayout;
    this.chatContentText = chatContentText;
  }

  @Override
  @androidx.annotation.NonNull
  public NewTextMessageReceivedView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReceivedTextMessageRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent the row root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReceivedTextMessageRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens through addView below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_chat_new_message_row_received_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReceivedTextMessageRowBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Eleven lookups run in this order. If timestamp and tv_chatcontent are both absent, the error
    // names timestamp because it is reached first.
    missingId: {
      id = R.id.chat_empty;
      LinearLayout chatEmptyLayout = rootView.findViewById(id);
      if (chatEmptyLayout == null) {
        break missingId;
      }

      id = R.id.messageitemview_avatar;
      // SimpleDraweeView is the Fresco image view; a view with this id of another type fails with
      // a ClassCastException on this generic assignment rather than producing null.
      SimpleDraweeView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.messageitemview_avatar_container;
      LinearLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.private_chat_avator_container;
      LinearLayout privateChatAvatarContainer = rootView.findViewById(id);
      if (privateChatAvatarContainer == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestampText = rootView.findViewById(id);
      if (timestampText == null) {
        break missingId;
      }

      id = R.id.timestamp_enmity;
      // timestampEnmityLayout is kept as a LinearLayout, so the view with this id must be a
      // LinearLayout or a subclass.
      LinearLayout timestampEnmityLayout = rootView.findViewById(id);
      if (timestampEnmityLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_avator;
      TextView chatAvatarText = rootView.findViewById(id);
      if (chatAvatarText == null) {
        break missingId;
      }

      id = R.id.tv_chat_avator_container;
      LinearLayout chatAvatarContainer = rootView.findViewById(id);
      if (chatAvatarContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_role_admin;
      // adminRoleLayout and teacherRoleLayout are both RelativeLayouts looked up by separate ids,
      // so each field refers to its own view.
      RelativeLayout adminRoleLayout = rootView.findViewById(id);
      if (adminRoleLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_role_teacher;
      RelativeLayout teacherRoleLayout = rootView.findViewById(id);
      if (teacherRoleLayout == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView chatContentText = rootView.findViewById(id);
      if (chatContentText == null) {
        break missingId;
      }

      // The order must follow the private constructor. It has five LinearLayout, three TextView
      // and two RelativeLayout parameters of the same type, so a swap would compile but point a
      // field at the wrong view. The root cast needs the layout root to be a
      // NewTextMessageReceivedView.
      return new ReceivedTextMessageRowBinding((NewTextMessageReceivedView) rootView,
          chatEmptyLayout, avatarImage, avatarContainer, privateChatAvatarContainer, timestampText,
          timestampEnmityLayout, chatAvatarText, chatAvatarContainer, adminRoleLayout,
          teacherRoleLayout, chatContentText);
    }
    // The id from the failed lookup becomes its package:type/entry name, so a missing
    // tv_chat_role_admin gives a message ending in ":id/tv_chat_role_admin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
