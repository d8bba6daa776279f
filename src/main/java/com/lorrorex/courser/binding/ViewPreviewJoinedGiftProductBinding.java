/*
 * Wraps the view_preview_joined_gift_product layout: a LinearLayout root, a RecyclerView and a
 * TextView tip. inflate builds the tree and bind resolves the two children by id. bind returns the
 * holder only if both exist, and otherwise throws with the first missing resource name.
 * contentLayout is the root view itself, so it and getRoot() refer to the same LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 赠送物品布局
 */
public final class ViewPreviewJoinedGiftProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView giftContent;

  @NonNull
  public final TextView giftCountTip;

  private ViewPreviewJoinedGiftProductBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView giftContent,
      @NonNull TextView giftCountTip) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.giftContent = giftContent;
    this.giftCountTip = giftCountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewJoinedGiftProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewJoinedGiftProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. The view is attached explicitly
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_preview_joined_gift_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewJoinedGiftProductBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a LinearLayout therefore
      // throws ClassCastException before either lookup, and id is never read on that path.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_gift_content;
      RecyclerView giftContent = rootView.findViewById(id);
      if (giftContent == null) {
        break missingId;
      }

      // The tip TextView is checked after the RecyclerView. If both are missing, id still holds
      // rv_gift_content when the block is left, so only that id is reported.
      id = R.id.tv_gift_count_tip;
      TextView giftCountTip = rootView.findViewById(id);
      if (giftCountTip == null) {
        break missingId;
      }

      return new ViewPreviewJoinedGiftProductBinding((LinearLayout) rootView, contentLayout,
          giftContent, giftCountTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
