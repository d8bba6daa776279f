/*
 * Binds one knowledge entry: a LinearLayout root with an ImageView, an inner LinearLayout and a
 * name TextView. bind finds the three children by ID and throws a NullPointerException naming the
 * first absent one. It returns a binding in which rootView and llRoot are the same object. inflate
 * loads R.layout.view_knowledge_item and delegates to bind.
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

public final class KnowledgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGlobal;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private KnowledgeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGlobal,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgGlobal = imgGlobal;
    this.llItem = llItem;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @NonNull
  public static KnowledgeItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The root cast for llRoot sits between the llItem and tvName lookups, so a root that is not a
    // LinearLayout throws ClassCastException before tvName is ever checked.
    missingId: {
      id = R.id.imgGlobal;
      ImageView imgGlobal = rootView.findViewById(id);
      if (imgGlobal == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // llRoot is passed both as rootView and as the llRoot field, so getRoot() and llRoot return
      // the same view.
      return new KnowledgeItemBinding(llRoot, imgGlobal, llItem, llRoot, tvName);
    }
    // id holds whichever of the three lookups broke out, so the message names that view and no
    // later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and the explicit addView does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_knowledge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
