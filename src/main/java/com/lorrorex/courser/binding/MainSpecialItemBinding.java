/*
 * Binds the fragment_main_special_item layout, whose RelativeLayout root holds one
 * SimpleDraweeView (the Fresco image view), so callers reach that image through a typed field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorrorex.courser.R;

public final class MainSpecialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView specialImage;

  private MainSpecialItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView specialImage) {
    this.rootView = rootView;
    this.specialImage = specialImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the addView below does
    // the attaching, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSpecialItemBinding bind(@NonNull View rootView) {
    int id;
    // If specialIV is absent, the break skips the return and the throw below names id/specialIV;
    // otherwise the root is cast to RelativeLayout and wrapped.
    missingId: {
      id = R.id.specialIV;
      SimpleDraweeView specialImage = rootView.findViewById(R.id.specialIV);
      if (specialImage == null) {
        break missingId;
      }

      return new MainSpecialItemBinding((RelativeLayout) rootView, specialImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
