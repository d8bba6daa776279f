/*
 * Binds the fast_reply_view layout, a RelativeLayout root holding one RecyclerView found by id.
 * bind either returns the binding or throws a NullPointerException naming rv_fast_reply when that
 * view is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class FastReplyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fastReplyRecycler;

  private FastReplyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fastReplyRecycler) {
    this.rootView = rootView;
    this.fastReplyRecycler = fastReplyRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so that bind gets the layout's own root; it is added to
    // parent afterwards only when asked.
    View root = inflater.inflate(R.layout.fast_reply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastReplyViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.rv_fast_reply;
      // This is the single required lookup; a view of another class under this id throws
      // ClassCastException through the assignment.
      RecyclerView fastReplyRecycler = rootView.findViewById(id);
      if (fastReplyRecycler == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FastReplyViewBinding((RelativeLayout) rootView, fastReplyRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
