/*
 * Binds the fragment_chat layout, which nests two separately bound layouts and a discussion
 * TextView. bind finds each nested root by id and passes it to that layout's own bind, so a
 * returned FragmentChatBinding gives typed access to the nested fields through chatBottom and
 * chatCenter. Ids missing here are reported by name in a NullPointerException. Anything thrown by
 * a nested bind propagates from that call unchanged.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentChatBottomBinding chatBottom;

  @NonNull
  public final FragmentChatCenterBinding chatCenter;

  @NonNull
  public final TextView discussionText;

  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentChatBottomBinding chatBottom,
      @NonNull FragmentChatCenterBinding chatCenter, @NonNull TextView discussionText) {
    this.rootView = rootView;
    this.chatBottom = chatBottom;
    this.chatCenter = chatCenter;
    this.discussionText = discussionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView performs the optional attach.
    View view = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_chat_bottom;
      // Fetched as a plain View because the nested binding's bind decides how its root is typed.
      View chatBottom = rootView.findViewById(id);
      if (chatBottom == null) {
        break missingId;
      }
      // Called right after the lookup, so anything it throws propagates before
      // fragment_chat_center or tv_discusson are checked.
      FragmentChatBottomBinding binding_chatBottom = FragmentChatBottomBinding.bind(chatBottom);

      id = R.id.fragment_chat_center;
      View chatCenter = rootView.findViewById(id);
      if (chatCenter == null) {
        break missingId;
      }
      // The same pattern applies here: the nested binding is built before tv_discusson is looked
      // up.
      FragmentChatCenterBinding binding_chatCenter = FragmentChatCenterBinding.bind(chatCenter);

      id = R.id.tv_discusson;
      TextView discussionText = rootView.findViewById(id);
      if (discussionText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, independent of the types the nested
      // bindings expect.
      return new FragmentChatBinding((RelativeLayout) rootView, binding_chatBottom, binding_chatCenter,
          discussionText);
    }
    // Only ids of this layout reach here; for example, a missing tv_discusson produces a message
    // ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
