/*
 * Binds the view_chat_message_join_status_text layout, whose root is the custom
 * JoinStatusMessageView, and exposes its two images, two containers and three text views as final
 * fields. Both inflate overloads feed the inflated root into bind. bind checks the seven children
 * in declaration order and either constructs the binding or throws for the first absent one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.viewmessage.JoinStatusMessageView;

public final class JoinStatusMessageBinding implements ViewBinding {
  /**
   * Typed as JoinStatusMessageView so getRoot hands callers the custom view directly without a
   * cast. bind performs that cast, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final JoinStatusMessageView rootView;

  @NonNull
  public final ImageView chatTeacherJoinLeftImg;

  @NonNull
  public final ImageView chatTeacherJoinRightImg;

  @NonNull
  public final LinearLayout chatContentContainer;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatStatus;

  @NonNull
  public final TextView tvChatSys;

  @NonNull
  public final LinearLayout tvChatSysContainer;

  private JoinStatusMessageBinding(@NonNull JoinStatusMessageView rootView,
      @NonNull ImageView chatTeacherJoinLeftImg, @NonNull ImageView chatTeacherJoinRightImg,
      @NonNull LinearLayout chatContentContainer, @NonNull TextView tvChatContent,
      @NonNull TextView tvChatStatus, @NonNull TextView tvChatSys,
      @NonNull LinearLayout tvChatSysContainer) {
    this.rootView = rootView;
    this.chatTeacherJoinLeftImg = chatTeacherJoinLeftImg;
    this.chatTeacherJoinRightImg = chatTeacherJoinRightImg;
    this.chatContentContainer = chatContentContainer;
    this.tvChatContent = tvChatContent;
    this.tvChatStatus = tvChatStatus;
    this.tvChatSys = tvChatSys;
    this.tvChatSysContainer = tvChatSysContainer;
  }

  @Override
  @NonNull
  public JoinStatusMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinStatusMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinStatusMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so the parent only shapes layout
    // parameters. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_message_join_status_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinStatusMessageBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. For example, if both images and chatcontent_container are
    // found but tv_chatcontent is missing, id is R.id.tv_chatcontent when the break fires, and
    // tv_chatstatus, tv_chatsys and tv_chatsys_container are never looked up.
    int id;
    missingId: {
      id = R.id.chat_teacher_join_left_img;
      ImageView chatTeacherJoinLeftImg = rootView.findViewById(R.id.chat_teacher_join_left_img);
      if (chatTeacherJoinLeftImg == null) {
        break missingId;
      }

      id = R.id.chat_teacher_join_right_img;
      ImageView chatTeacherJoinRightImg = rootView.findViewById(R.id.chat_teacher_join_right_img);
      if (chatTeacherJoinRightImg == null) {
        break missingId;
      }

      id = R.id.chatcontent_container;
      LinearLayout chatContentContainer = rootView.findViewById(R.id.chatcontent_container);
      if (chatContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatContent = rootView.findViewById(R.id.tv_chatcontent);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chatstatus;
      TextView tvChatStatus = rootView.findViewById(R.id.tv_chatstatus);
      if (tvChatStatus == null) {
        break missingId;
      }

      id = R.id.tv_chatsys;
      TextView tvChatSys = rootView.findViewById(R.id.tv_chatsys);
      if (tvChatSys == null) {
        break missingId;
      }

      id = R.id.tv_chatsys_container;
      LinearLayout tvChatSysContainer = rootView.findViewById(R.id.tv_chatsys_container);
      if (tvChatSysContainer == null) {
        break missingId;
      }

      // Runs only after all seven lookups are non-null, so every field of the binding is
      // populated.
      return new JoinStatusMessageBinding((JoinStatusMessageView) rootView,
          chatTeacherJoinLeftImg, chatTeacherJoinRightImg, chatContentContainer, tvChatContent,
          tvChatStatus, tvChatSys, tvChatSysContainer);
    }
    // getResourceName yields the package-qualified name of the ID, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
