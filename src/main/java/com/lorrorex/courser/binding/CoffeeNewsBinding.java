/*
 * Wraps the fragment_coffee_news layout. inflate builds the view tree without attaching it and
 * hands it to bind, which finds four required child views by id and stores them in final fields
 * next to the LinearLayout root. Callers can inflate a fresh tree or bind one that already exists;
 * both routes end in bind. A layout that lacks any of the four ids therefore fails at creation
 * with a NullPointerException rather than leaving a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CoffeeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final RelativeLayout goodLayout;

  private CoffeeNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentImage,
      @NonNull RelativeLayout commentLayout, @NonNull ImageView goodImage,
      @NonNull RelativeLayout goodLayout) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.commentLayout = commentLayout;
    this.goodImage = goodImage;
    this.goodLayout = goodLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoffeeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoffeeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it, and
    // attachment is always done by hand below. A null parent is accepted when attachToParent is
    // false, but addView throws NullPointerException when it is true.
    View root = inflater.inflate(R.layout.fragment_coffee_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoffeeNewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.coffee_msg_comment_img;
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.coffee_msg_comment_layout;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.coffee_msg_good_img;
      ImageView goodImage = rootView.findViewById(id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.coffee_msg_good_layout;
      RelativeLayout goodLayout = rootView.findViewById(id);
      if (goodLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new CoffeeNewsBinding((LinearLayout) rootView, commentImage, commentLayout, goodImage,
          goodLayout);
    }
    // getResourceName yields the full name in package:id/entry form, for example ending in
    // id/coffee_msg_good_img when that view is absent, so the thrown message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
