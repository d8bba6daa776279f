/*
 * Binds the sorry view layout, a RelativeLayout root holding one nested RelativeLayout and three
 * TextViews, to typed fields. The inflate methods pass the created tree to bind, which finds the
 * four children by id and throws a NullPointerException naming the first missing one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class SorryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLandscape;

  @NonNull
  public final TextView tvCloseLandscape;

  @NonNull
  public final TextView tvDesBottomLandscape;

  @NonNull
  public final TextView tvDesTopLandscape;

  /**
   * Private, so that only bind can create an instance, and only after all four lookups succeed.
   */
  private SorryViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlLandscape,
      @NonNull TextView tvCloseLandscape, @NonNull TextView tvDesBottomLandscape,
      @NonNull TextView tvDesTopLandscape) {
    this.rootView = rootView;
    this.rlLandscape = rlLandscape;
    this.tvCloseLandscape = tvCloseLandscape;
    this.tvDesBottomLandscape = tvDesBottomLandscape;
    this.tvDesTopLandscape = tvDesTopLandscape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SorryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SorryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned root is the inflated layout
    // rather than parent. Attaching happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sorry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SorryViewBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id naming that view.
    int id;
    // The checks run rl_landscape, then the close text, then the bottom and top texts. With
    // tv_close_landscape absent, rl_landscape is found, the block breaks with id set to
    // R.id.tv_close_landscape, and that name is reported.
    missingId: {
      id = R.id.rl_landscape;
      RelativeLayout rlLandscape = rootView.findViewById(id);
      if (rlLandscape == null) {
        break missingId;
      }

      id = R.id.tv_close_landscape;
      TextView tvCloseLandscape = rootView.findViewById(id);
      if (tvCloseLandscape == null) {
        break missingId;
      }

      id = R.id.tv_des_bottom_landscape;
      TextView tvDesBottomLandscape = rootView.findViewById(id);
      if (tvDesBottomLandscape == null) {
        break missingId;
      }

      id = R.id.tv_des_top_landscape;
      TextView tvDesTopLandscape = rootView.findViewById(id);
      if (tvDesTopLandscape == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SorryViewBinding((RelativeLayout) rootView, rlLandscape, tvCloseLandscape,
          tvDesBottomLandscape, tvDesTopLandscape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
