/*
 * Binds one item of the teacher dynamic list to four post widgets: action bar, content, header and
 * reply list. inflate builds the tree from R.layout.fragment_teacher_dynamic_item and hands it to
 * bind. bind finds each widget by id and only then builds the instance. Every field is therefore
 * non-null once a binding exists, and the root must be a LinearLayout.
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
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostReplyListView;

public final class FragmentTeacherDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostActionView postActionView;

  @NonNull
  public final PostContentView postContentView;

  @NonNull
  public final PostHeaderView postHeaderView;

  @NonNull
  public final PostReplyListView postReplyListView;

  private FragmentTeacherDynamicItemBinding(@NonNull LinearLayout rootView,
      @NonNull PostActionView postActionView, @NonNull PostContentView postContentView,
      @NonNull PostHeaderView postHeaderView, @NonNull PostReplyListView postReplyListView) {
    this.rootView = rootView;
    this.postActionView = postActionView;
    this.postContentView = postContentView;
    this.postHeaderView = postHeaderView;
    this.postReplyListView = postReplyListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater. A non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_teacher_dynamic_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherDynamicItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of checks fixes which id is named when more than one is missing. For example, if
      // post_header_view and post_reply_list_view are both absent, the message names
      // post_header_view.
      id = R.id.post_action_view;
      PostActionView postActionView = rootView.findViewById(id);
      if (postActionView == null) {
        break missingId;
      }

      id = R.id.post_content_view;
      PostContentView postContentView = rootView.findViewById(id);
      if (postContentView == null) {
        break missingId;
      }

      id = R.id.post_header_view;
      PostHeaderView postHeaderView = rootView.findViewById(id);
      if (postHeaderView == null) {
        break missingId;
      }

      id = R.id.post_reply_list_view;
      PostReplyListView postReplyListView = rootView.findViewById(id);
      if (postReplyListView == null) {
        break missingId;
      }

      // Runs only once all four widgets are found. The LinearLayout cast is not guarded and throws
      // ClassCastException on another root type.
      return new FragmentTeacherDynamicItemBinding((LinearLayout) rootView, postActionView,
          postContentView, postHeaderView, postReplyListView);
    }
    // The missing id is reported by its resource name, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
