/*
 * Holds references to the LinearLayout root of item_normal_post, to its header, content and action
 * views, and to two divider views. Both inflate methods inflate the layout without attaching it,
 * optionally add it to the parent, then delegate to bind, which can also be called on a view
 * inflated elsewhere. bind resolves the five ids in order and throws a NullPointerException naming
 * the first one missing, so a built instance never holds a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;

public final class ItemNormalPostBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final View headSplit;

  /**
   * Found through the id latest_splint_line, whose spelling differs from this field name, so
   * renaming either side must keep the lookup id in step with the layout.
   */
  @androidx.annotation.NonNull
  public final View latestSplitLine;

  @androidx.annotation.NonNull
  public final PostActionView postActionView;

  @androidx.annotation.NonNull
  public final PostContentView postContentView;

  @androidx.annotation.NonNull
  public final PostHeaderView postHeaderView;

  private ItemNormalPostBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull View headSplit, @androidx.annotation.NonNull View latestSplitLine,
      @androidx.annotation.NonNull PostActionView postActionView,
      @androidx.annotation.NonNull PostContentView postContentView,
      @androidx.annotation.NonNull PostHeaderView postHeaderView) {
    this.root = root;
    this.headSplit = headSplit;
    this.latestSplitLine = latestSplitLine;
    this.postActionView = postActionView;
    this.postContentView = postContentView;
    this.postHeaderView = postHeaderView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemNormalPostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemNormalPostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // LinearLayout. Attaching happens afterwards only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_normal_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemNormalPostBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A break out of this block leaves id holding the id that failed. For example, if
    // post_content_view is absent, id equals R.id.post_content_view and post_header_view is never
    // searched.
    missingId: {
      id = R.id.head_split;
      View headSplit = rootView.findViewById(id);
      if (headSplit == null) {
        break missingId;
      }

      id = R.id.latest_splint_line;
      View latestSplitLine = rootView.findViewById(id);
      if (latestSplitLine == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a LinearLayout, and other roots fail with
      // ClassCastException.
      return new ItemNormalPostBinding((LinearLayout) rootView, headSplit, latestSplitLine,
          postActionView, postContentView, postHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
