/*
 * Binds the community-center layout, whose only required child is a FrameLayout container under a
 * RelativeLayout root. inflate builds the tree and bind checks for the container, throwing with
 * its resource name if it is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ActivityNewCommunityCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  private ActivityNewCommunityCenterBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout frameContainer) {
    this.root = root;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNewCommunityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCommunityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; addView then attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_community_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCommunityCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, this is the only id the exception can ever name.
      id = R.id.frame_contain;
      FrameLayout frameContainer = rootView.findViewById(R.id.frame_contain);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise
      // ClassCastException.
      return new ActivityNewCommunityCenterBinding((RelativeLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
