/*
 * Binds the three views of the service_item layout, two text views and a divider view, under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind returns a binding when
 * every id resolves and otherwise throws with the name of the first id that did not.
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

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView serviceContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final View line;

  private ServiceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView serviceContent,
      @NonNull TextView title, @NonNull View line) {
    this.rootView = rootView;
    this.serviceContent = serviceContent;
    this.title = title;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the attachToParent check below decides whether the
    // root is really added.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup to return null exits this block with id still set, skipping construction.
    missingId: {
      id = R.id.tv_service_content;
      TextView serviceContent = rootView.findViewById(id);
      if (serviceContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Only a plain View is needed here, so any view class under this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root class fails this cast.
      return new ServiceItemBinding((RelativeLayout) rootView, serviceContent, title, line);
    }
    // The failing id is named through the root's Resources so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
