/*
 * Wraps a row inflated from view_community_msg_subject_item so callers reach its content and name
 * text views as fields instead of repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each child by id and either builds the binding or throws,
 * naming the first id it could not find. bind can also be called directly on a view that is
 * already inflated.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CommunityMsgSubjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView conversationContent;
  @NonNull
  public final TextView conversationName;

  private CommunityMsgSubjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conversationContent, @NonNull TextView conversationName) {
    this.rootView = rootView;
    this.conversationContent = conversationContent;
    this.conversationName = conversationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityMsgSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMsgSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the addView below when attachToParent is true, so the row joins the parent in one
    // place.
    View root = inflater.inflate(R.layout.view_community_msg_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMsgSubjectItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_msg_conversation_content;
      TextView conversationContent = rootView.findViewById(id);
      if (conversationContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_conversation_name;
      TextView conversationName = rootView.findViewById(id);
      if (conversationName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new CommunityMsgSubjectItemBinding((LinearLayout) rootView, conversationContent,
          conversationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
