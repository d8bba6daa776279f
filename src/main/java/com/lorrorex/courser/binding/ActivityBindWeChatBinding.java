/*
 * Wraps an inflated LinearLayout tree and exposes its two buttons as typed fields. Both inflate
 * overloads end in bind, and a caller that already has the root view can call bind directly. bind
 * looks up each button by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view binding representing a {@link LinearLayout} view tree.
 */
public final class ActivityBindWeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindWeChat;

  @NonNull
  public final Button btnSkip;

  private ActivityBindWeChatBinding(@NonNull LinearLayout rootView, @NonNull Button btnBindWeChat,
      @NonNull Button btnSkip) {
    this.rootView = rootView;
    this.btnBindWeChat = btnBindWeChat;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, so the inflater returns the
    // layout's own root rather than the parent. The parent still supplies the layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_bind_we_chat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWeChatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.btn_bind_we_chat;
      Button btnBindWeChat = rootView.findViewById(R.id.btn_bind_we_chat);
      if (btnBindWeChat == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(R.id.btn_skip);
      if (btnSkip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBindWeChatBinding((LinearLayout) rootView, btnBindWeChat, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
