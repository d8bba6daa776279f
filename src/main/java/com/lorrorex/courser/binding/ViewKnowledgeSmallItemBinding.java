/*
 * Wraps the view_knowledge_small_item layout, exposing its LinearLayout root, an ImageView, an
 * inner LinearLayout and a TextView as typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up imgGlobal, llItem and tvName by id and throws on the first
 * one not found. rootContainer is the root view itself, so it and getRoot return the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewKnowledgeSmallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGlobal;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvName;

  private ViewKnowledgeSmallItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGlobal,
      @NonNull LinearLayout llItem, @NonNull LinearLayout rootContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgGlobal = imgGlobal;
    this.llItem = llItem;
    this.rootContainer = rootContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKnowledgeSmallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgGlobal;
      ImageView imgGlobal = rootView.findViewById(R.id.imgGlobal);
      if (imgGlobal == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = rootView.findViewById(R.id.llItem);
      if (llItem == null) {
        break missingId;
      }

      // rootContainer needs no lookup or null check. The unchecked cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // If imgGlobal and llItem were found but tvName is not, id now holds tvName and that name
      // appears in the message.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      return new ViewKnowledgeSmallItemBinding((LinearLayout) rootView, imgGlobal, llItem,
          rootContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewKnowledgeSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKnowledgeSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. addView below attaches
    // on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_knowledge_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
