/*
 * Binds the item_post_detail layout, whose root is a LinearLayout, to nine typed child fields.
 * Four of them use the PostHeaderView, PostContentView, PostActionView and PostReplyListView
 * widget types. inflate builds the tree and passes its root to bind, which looks up each child by
 * id and throws on the first one missing, naming it. No public root field exists here, so getRoot
 * is the only way to reach the root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostReplyListView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code item_post_detail} layout.
 */
public final class PostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView changeOrderRuleText;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final PostActionView postActionView;

  @NonNull
  public final PostContentView postContentView;

  @NonNull
  public final PostHeaderView postHeaderView;

  @NonNull
  public final PostReplyListView postReplyListView;

  @NonNull
  public final View splineLine;

  private PostDetailBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout allLayout,
      @NonNull TextView changeOrderRuleText,
      @NonNull FrameLayout emptyView,
      @NonNull LinearLayout hotLayout,
      @NonNull PostActionView postActionView,
      @NonNull PostContentView postContentView,
      @NonNull PostHeaderView postHeaderView,
      @NonNull PostReplyListView postReplyListView,
      @NonNull View splineLine) {
    this.rootLayout = rootLayout;
    this.allLayout = allLayout;
    this.changeOrderRuleText = changeOrderRuleText;
    this.emptyView = emptyView;
    this.hotLayout = hotLayout;
    this.postActionView = postActionView;
    this.postContentView = postContentView;
    this.postHeaderView = postHeaderView;
    this.postReplyListView = postReplyListView;
    this.splineLine = splineLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params; the
    // three-argument form is needed to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout root itself, which is the
    // view bind expects; with true, inflate would return parent.
    View root = inflater.inflate(R.layout.item_post_detail, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailBinding bind(@NonNull View rootView) {
    // Id of the view being looked up; reported if that view is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so these children may sit at
      // any depth.
      id = R.id.all_layout;
      LinearLayout allLayout = rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.changeOrderRuleText;
      TextView changeOrderRuleText = rootView.findViewById(id);
      if (changeOrderRuleText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      LinearLayout hotLayout = rootView.findViewById(id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.post_action_view;
      // The type of the local fixes the cast applied to findViewById's generic result, so a view
      // of another class under this id throws ClassCastException rather than the missing-view
      // error.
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

      id = R.id.spline_line;
      View splineLine = rootView.findViewById(id);
      if (splineLine == null) {
        break missingId;
      }

      // The root is cast only now, after every child has been found, so a missing child is
      // reported before a root of the wrong type would be.
      return new PostDetailBinding((LinearLayout) rootView, allLayout, changeOrderRuleText,
          emptyView, hotLayout, postActionView, postContentView, postHeaderView, postReplyListView,
          splineLine);
    }
    // This is reachable only by break. If empty_view is absent, its name is reported, and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
