/*
 * Binds the photo-album add-button item layout, rooted in a RelativeLayout, to two LinearLayouts
 * and an ImageView, with the root also exposed as rootLayout. Both inflate overloads end in bind,
 * which casts the root, looks the three ids up in order and throws a NullPointerException naming
 * the first one not found.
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

public final class PhotoalbumItemviewAddButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the same instance as root; both come from the single rootView argument.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout answerAddLayout;

  @NonNull
  public final LinearLayout coffeeAddLayout;

  @NonNull
  public final ImageView iconAddImage;

  private PhotoalbumItemviewAddButtonBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout answerAddLayout,
      @NonNull LinearLayout coffeeAddLayout, @NonNull ImageView iconAddImage) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.answerAddLayout = answerAddLayout;
    this.coffeeAddLayout = coffeeAddLayout;
    this.iconAddImage = iconAddImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoalbumItemviewAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoalbumItemviewAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_photoalbum_itemview_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoalbumItemviewAddButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.answer_add;
      LinearLayout answerAddLayout = rootView.findViewById(id);
      if (answerAddLayout == null) {
        break missingId;
      }

      id = R.id.coffee_add;
      LinearLayout coffeeAddLayout = rootView.findViewById(id);
      if (coffeeAddLayout == null) {
        break missingId;
      }

      id = R.id.icon_add;
      // Typed as ImageView, so a view of an incompatible class under icon_add throws
      // ClassCastException here.
      ImageView iconAddImage = rootView.findViewById(id);
      if (iconAddImage == null) {
        break missingId;
      }

      return new PhotoalbumItemviewAddButtonBinding((RelativeLayout) rootView, rootLayout,
          answerAddLayout, coffeeAddLayout, iconAddImage);
    }
    // id holds whichever lookup just failed, e.g. R.id.coffee_add when answer_add was found but
    // coffee_add was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
