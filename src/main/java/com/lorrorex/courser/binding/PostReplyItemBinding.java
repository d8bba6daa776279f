/*
 * Binds a reply item layout whose root is a PostReplyItemView, holding a LinearLayout, a
 * PostVoiceView and a MyTextView. Control runs from inflate to bind and then to the constructor.
 * bind looks up the three children in order and stops at the first missing one with a
 * NullPointerException naming it, so a built binding has every field set.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.MyTextView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostReplyItemView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostVoiceView;

public final class PostReplyItemBinding implements ViewBinding {
  /**
   * Typed as PostReplyItemView so getRoot gives callers that view's own methods without casting.
   */
  @NonNull
  private final PostReplyItemView root;

  @NonNull
  public final LinearLayout postBodyVoiceBundL;

  @NonNull
  public final PostVoiceView postBodyVoiceView;

  @NonNull
  public final MyTextView postReplayAllContent;

  /**
   * Private, so every instance comes from bind after all three lookups succeed.
   */
  private PostReplyItemBinding(@NonNull PostReplyItemView root,
      @NonNull LinearLayout postBodyVoiceBundL, @NonNull PostVoiceView postBodyVoiceView,
      @NonNull MyTextView postReplayAllContent) {
    this.root = root;
    this.postBodyVoiceBundL = postBodyVoiceBundL;
    this.postBodyVoiceView = postBodyVoiceView;
    this.postReplayAllContent = postReplayAllContent;
  }

  @Override
  @NonNull
  public PostReplyItemView getRoot() {
    return root;
  }

  @NonNull
  public static PostReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, reaches bind. Adding it
    // afterwards keeps the parent's layout params.
    View root = inflater.inflate(R.layout.view_coffeehouse_post_replyitemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostReplyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The id is set before each lookup. If post_replay_all_content alone is missing, id ends as
      // R.id.post_replay_all_content after the first two lookups pass.
      id = R.id.post_body_voice_bund_l;
      LinearLayout postBodyVoiceBundL = rootView.findViewById(id);
      if (postBodyVoiceBundL == null) {
        break missingId;
      }

      id = R.id.post_body_voice_view;
      PostVoiceView postBodyVoiceView = rootView.findViewById(id);
      if (postBodyVoiceView == null) {
        break missingId;
      }

      id = R.id.post_replay_all_content;
      MyTextView postReplayAllContent = rootView.findViewById(id);
      if (postReplayAllContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // PostReplyItemView.
      return new PostReplyItemBinding((PostReplyItemView) rootView, postBodyVoiceBundL,
          postBodyVoiceView, postReplayAllContent);
    }
    // Reached only through a break, and the message names the resource of the id held at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
