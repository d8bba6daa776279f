/*
 * Wraps the buy_class_notes_layout view tree in one object that holds typed references to its
 * LinearLayout root and four child views. Both inflate overloads create the tree and end in bind.
 * bind can also be called on a root that was inflated elsewhere. It looks up each child by id in a
 * fixed order and builds the binding only when all four are found; otherwise it throws with the
 * name of the first id it could not find.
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
import com.lorrorex.courser.product.widget.AutoSplitTextView;

/**
 * A view binding for buy_class_notes_layout
 */
public final class BuyClassNotesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final AutoSplitTextView noteTitle;

  @NonNull
  public final TextView classTitle;

  private BuyClassNotesBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout imagesContainer, @NonNull AutoSplitTextView noteTitle,
      @NonNull TextView classTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imagesContainer = imagesContainer;
    this.noteTitle = noteTitle;
    this.classTitle = classTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyClassNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyClassNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, while false keeps the
    // view detached. Attaching happens in the next step, which calls addView on parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_class_notes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyClassNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_by_class_note_imags;
      LinearLayout imagesContainer = rootView.findViewById(id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.tv_by_class_note_title;
      AutoSplitTextView noteTitle = rootView.findViewById(id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.tv_byclass_title;
      TextView classTitle = rootView.findViewById(id);
      if (classTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new BuyClassNotesBinding((LinearLayout) rootView, divider, imagesContainer, noteTitle,
          classTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if R.id.line is
    // found but R.id.ll_by_class_note_imags is not, the message names the latter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
