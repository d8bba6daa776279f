/*
 * Wraps the fragment_community_center layout so callers get typed fields for a bottom text, a
 * recycler and an error panel instead of repeating id lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child in a fixed order and stops at the first one
 * that is absent, reporting it by resource name. getRoot returns the outer RelativeLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CommunityCenterBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout errorView;

  private CommunityCenterBinding2(@NonNull RelativeLayout rootView, @NonNull TextView bottomText,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout errorView) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.recycler = recycler;
    this.errorView = errorView;
  }

  @NonNull
  public static CommunityCenterBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Lookups run in this order: bottom text, then recycler, then error view. If several views are
    // absent, only the first one checked is named in the exception.
    missingId: {
      id = R.id.community_center_bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.community_center_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rel_error_view;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // The root itself is cast here. A layout whose outer element is not a RelativeLayout fails
      // at this point with ClassCastException, not with the missing-view exception.
      return new CommunityCenterBinding2((RelativeLayout) rootView, bottomText, recycler,
          errorView);
    }
    // This line is reached only through a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommunityCenterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCenterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the new root rather than the parent. That root is
    // what bind casts.
    View root = inflater.inflate(R.layout.fragment_community_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
