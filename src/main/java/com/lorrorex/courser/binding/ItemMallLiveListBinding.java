/*
 * Holds typed references to the item_mall_live_list layout: a LinearLayout root with a
 * LiveListContent view, a LiveListTopDateTitle view and a bottom TextView. inflate creates the
 * tree, adds it to the parent only when asked and calls bind. bind looks up the three children in
 * that order and either throws a NullPointerException naming the first missing one or returns an
 * immutable binding.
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
import com.lorrorex.courser.mall.widget.LiveListContent;
import com.lorrorex.courser.mall.widget.LiveListTopDateTitle;

public final class ItemMallLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LiveListContent content;

  @NonNull
  public final LiveListTopDateTitle topDateTitle;

  @NonNull
  public final TextView bottomBlockText;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ItemMallLiveListBinding(@NonNull LinearLayout root, @NonNull LiveListContent content,
      @NonNull LiveListTopDateTitle topDateTitle, @NonNull TextView bottomBlockText) {
    this.root = root;
    this.content = content;
    this.topDateTitle = topDateTitle;
    this.bottomBlockText = bottomBlockText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMallLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_mall_live_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallLiveListBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.liveItemContent;
      // Assigning to LiveListContent casts the found view, so a view of another class under this
      // id throws ClassCastException rather than leaving the block.
      LiveListContent content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.topDateTile;
      LiveListTopDateTitle topDateTitle = rootView.findViewById(id);
      if (topDateTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_block;
      TextView bottomBlockText = rootView.findViewById(id);
      if (bottomBlockText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemMallLiveListBinding((LinearLayout) rootView, content, topDateTitle,
          bottomBlockText);
    }
    // id holds the failing lookup, for example topDateTile when liveItemContent is found but the
    // title is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
