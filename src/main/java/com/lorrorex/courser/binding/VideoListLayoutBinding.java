/*
 * Binds the layout_video_list_layout layout, whose LinearLayout root is exposed both through
 * getRoot and as llRoot. The inflate methods create the layout and pass its root to bind. bind
 * finds two required children, ll_switch_button and rvVideoList, and takes llRoot straight from
 * the root without any lookup. It throws naming the first id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VideoListLayoutBinding implements ViewBinding {
  /**
   * Same object as llRoot; both come from the one cast of the bound root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSwitchButton;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvVideoList;

  private VideoListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSwitchButton, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvVideoList) {
    this.rootView = rootView;
    this.llSwitchButton = llSwitchButton;
    this.llRoot = llRoot;
    this.rvVideoList = rvVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView attaches the root when asked and requires
    // parent to be non-null then.
    View root = inflater.inflate(R.layout.layout_video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_switch_button;
      LinearLayout llSwitchButton = rootView.findViewById(id);
      if (llSwitchButton == null) {
        break missingId;
      }

      // llRoot is the root itself, so it needs no lookup and can never be the missing view; id is
      // left unchanged, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      return new VideoListLayoutBinding((LinearLayout) rootView, llSwitchButton, llRoot,
          rvVideoList);
    }
    // id is either ll_switch_button or rvVideoList, whichever lookup broke out first, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
