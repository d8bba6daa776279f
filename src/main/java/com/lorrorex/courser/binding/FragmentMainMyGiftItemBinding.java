/*
 * Binds one gift item layout, fragment_main_my_gift_item, to its ConstraintLayout root, its two
 * TextViews and its SimpleDraweeView. inflate builds the view tree and defers to bind. bind
 * resolves the three children by id in order and constructs the holder only once all of them are
 * found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class FragmentMainMyGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCountTv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final SimpleDraweeView giftSdv;

  private FragmentMainMyGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftCountTv, @NonNull TextView giftNameTv,
      @NonNull SimpleDraweeView giftSdv) {
    this.rootView = rootView;
    this.giftCountTv = giftCountTv;
    this.giftNameTv = giftNameTv;
    this.giftSdv = giftSdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMyGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMyGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. With true, the inflater would
    // return the parent instead, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_my_gift_item, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMyGiftItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If giftNameTV alone is missing, id is R.id.giftNameTV at the break, and giftSDV is never
    // looked up.
    missingId: {
      id = R.id.giftCountTV;
      TextView giftCountTv = rootView.findViewById(id);
      if (giftCountTv == null) {
        break missingId;
      }

      id = R.id.giftNameTV;
      TextView giftNameTv = rootView.findViewById(id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.giftSDV;
      SimpleDraweeView giftSdv = rootView.findViewById(id);
      if (giftSdv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentMainMyGiftItemBinding((ConstraintLayout) rootView, giftCountTv,
          giftNameTv, giftSdv);
    }
    // Only reached through a break, after exactly one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
