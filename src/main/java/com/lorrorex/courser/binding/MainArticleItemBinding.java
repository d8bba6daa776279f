/*
 * Wraps the fragment_main_article_item layout in a holder of typed view references. inflate builds
 * the tree and passes its root to bind. bind checks the cover image, the time text and the title
 * text in turn. It returns a binding only when all three exist and the root is a LinearLayout, and
 * otherwise it throws.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class MainArticleItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final SimpleDraweeView coverImage;

  /**
   * The same object as the root, because both come from the root cast in bind.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private MainArticleItemBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull SimpleDraweeView coverImage,
      @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull TextView timeText,
      @androidx.annotation.NonNull TextView titleText) {
    this.root = root;
    this.coverImage = coverImage;
    this.container = container;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MainArticleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MainArticleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step so that bind receives
    // the item root, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MainArticleItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgCover;
      // SimpleDraweeView comes from the Fresco library. A view with this id but another type
      // throws ClassCastException at this assignment.
      SimpleDraweeView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // This runs after the cover lookup and before the text lookups. A missing imgCover is
      // therefore reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new MainArticleItemBinding((LinearLayout) rootView, coverImage, container, timeText,
          titleText);
    }
    // id names the last lookup attempted. If imgCover and tvTime are found but tvTitle is not, the
    // message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
