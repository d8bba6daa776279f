/*
 * Binds the fragment_chat_bottom layout, whose root is a ChatBottomView, to seven typed children:
 * the bottom bar and its container and edit row, the plus, gift and expression containers, and
 * rlBottom. inflate creates the tree and delegates to bind. bind checks the children in a fixed
 * order and either returns a binding with every field set or throws, so no field is ever null.
 * getRoot returns the root already typed as ChatBottomView, so callers need no cast.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.widget.ChatBottomView;

public final class FragmentChatBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to ChatBottomView.
   */
  @NonNull
  private final ChatBottomView rootView;

  @NonNull
  public final LinearLayout barBottom;

  @NonNull
  public final FrameLayout barBottomContainer;

  @NonNull
  public final LinearLayout barBottomEdit;

  @NonNull
  public final LinearLayout chatroomChattingPlusContainer;

  @NonNull
  public final LinearLayout chatroomSendGift;

  @NonNull
  public final FrameLayout expressionContainer;

  @NonNull
  public final LinearLayout rlBottom;

  private FragmentChatBottomBinding(@NonNull ChatBottomView rootView,
      @NonNull LinearLayout barBottom, @NonNull FrameLayout barBottomContainer,
      @NonNull LinearLayout barBottomEdit, @NonNull LinearLayout chatroomChattingPlusContainer,
      @NonNull LinearLayout chatroomSendGift, @NonNull FrameLayout expressionContainer,
      @NonNull LinearLayout rlBottom) {
    this.rootView = rootView;
    this.barBottom = barBottom;
    this.barBottomContainer = barBottomContainer;
    this.barBottomEdit = barBottomEdit;
    this.chatroomChattingPlusContainer = chatroomChattingPlusContainer;
    this.chatroomSendGift = chatroomSendGift;
    this.expressionContainer = expressionContainer;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public ChatBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The view is built without parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the manual addView below
    // attaches the view, so parent must then be non-null or that call throws.
    View root = inflater.inflate(R.layout.fragment_chat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it holds the ID of the first view
    // that findViewById could not find.
    missingId: {
      id = R.id.bar_bottom;
      LinearLayout barBottom = rootView.findViewById(id);
      if (barBottom == null) {
        break missingId;
      }

      id = R.id.bar_bottom_container;
      FrameLayout barBottomContainer = rootView.findViewById(id);
      if (barBottomContainer == null) {
        break missingId;
      }

      id = R.id.bar_bottom_edit;
      LinearLayout barBottomEdit = rootView.findViewById(id);
      if (barBottomEdit == null) {
        break missingId;
      }

      id = R.id.chatroom_chatting_plus_container;
      LinearLayout chatroomChattingPlusContainer = rootView.findViewById(id);
      if (chatroomChattingPlusContainer == null) {
        break missingId;
      }

      id = R.id.chatroom_send_gift;
      LinearLayout chatroomSendGift = rootView.findViewById(id);
      if (chatroomSendGift == null) {
        break missingId;
      }

      id = R.id.expression_container;
      FrameLayout expressionContainer = rootView.findViewById(id);
      if (expressionContainer == null) {
        break missingId;
      }

      // rlBottom is checked last. It is reported missing only when all six earlier views were
      // found, because the first gap ends the block.
      id = R.id.rl_bottom;
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ChatBottomView. If the layout's root tag changes
      // to another type, the cast throws ClassCastException even though every child was found.
      return new FragmentChatBottomBinding((ChatBottomView) rootView, barBottom, barBottomContainer,
          barBottomEdit, chatroomChattingPlusContainer, chatroomSendGift, expressionContainer,
          rlBottom);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message names
    // the view, for example one ending in id/rl_bottom, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
