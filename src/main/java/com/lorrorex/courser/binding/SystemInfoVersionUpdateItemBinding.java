/*
 * Wraps the system_info_version_update_item layout: a LinearLayout root and three TextViews for
 * content, time and title. inflate builds the view tree and bind resolves each TextView by id.
 * bind returns a binding only if every lookup succeeds, and otherwise throws with the resource
 * name of the first id that was not found. contentLayout is not a separate view: it is the root
 * itself, so contentLayout and getRoot() always return the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 版本更新item
 */
public final class SystemInfoVersionUpdateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView versionUpdateContent;

  @NonNull
  public final TextView versionUpdateTime;

  @NonNull
  public final TextView versionUpdateTitle;

  private SystemInfoVersionUpdateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView versionUpdateContent,
      @NonNull TextView versionUpdateTime, @NonNull TextView versionUpdateTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.versionUpdateContent = versionUpdateContent;
    this.versionUpdateTime = versionUpdateTime;
    this.versionUpdateTitle = versionUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoVersionUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemInfoVersionUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply without
    // attaching. Attaching happens below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.system_info_version_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInfoVersionUpdateItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.versionUpdate_content;
      TextView versionUpdateContent = rootView.findViewById(id);
      if (versionUpdateContent == null) {
        break missingId;
      }

      // This cast needs no lookup and cannot be null. It still throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.versionUpdate_time;
      TextView versionUpdateTime = rootView.findViewById(id);
      if (versionUpdateTime == null) {
        break missingId;
      }

      id = R.id.versionUpdate_title;
      TextView versionUpdateTitle = rootView.findViewById(id);
      if (versionUpdateTitle == null) {
        break missingId;
      }

      return new SystemInfoVersionUpdateItemBinding((LinearLayout) rootView, contentLayout,
          versionUpdateContent, versionUpdateTime, versionUpdateTitle);
    }
    // getResourceName turns the int id into a string of the form package:type/entry for the
    // message. If the id has no resource entry, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
