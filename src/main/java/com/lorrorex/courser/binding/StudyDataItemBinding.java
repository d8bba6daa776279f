/*
 * Binds the item_study_data layout, a RelativeLayout holding two text views and a button, to typed
 * fields. inflate builds the tree and passes its root to bind, which finds the three children by
 * id in order and throws naming the first one that is absent, so a returned binding never holds a
 * null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code item_study_data} layout.
 */
public final class StudyDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView downloadState;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final Button startDownload;

  private StudyDataItemBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull TextView downloadState,
      @NonNull TextView fileName,
      @NonNull Button startDownload) {
    this.rootLayout = rootLayout;
    this.downloadState = downloadState;
    this.fileName = fileName;
    this.startDownload = startDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudyDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDataItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate keeps the return value as the layout root. A requested attach
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyDataItemBinding bind(@NonNull View rootView) {
    // Id of the view being looked up; reported if that view is missing.
    int id;
    missingId: {
      id = R.id.download_state;
      TextView downloadState = rootView.findViewById(id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.start_download;
      Button startDownload = rootView.findViewById(id);
      if (startDownload == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a missing child is reported even if the
      // root is not a RelativeLayout.
      return new StudyDataItemBinding((RelativeLayout) rootView, downloadState, fileName,
          startDownload);
    }
    // This is reached only by break. With download_state present but file_name missing, the
    // message names file_name, and start_download is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
