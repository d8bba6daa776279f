/*
 * Wraps the dialog_get_user_message layout in a ViewBinding whose root is a LinearLayout and whose
 * three TextView children are held in final fields. inflate builds the view tree and passes it to
 * bind, and bind resolves each child by ID, so callers read the dialog's text and its two choice
 * views from fields instead of calling findViewById.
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

public final class DialogGetUserMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreed;

  @NonNull
  public final TextView disagreed;

  @NonNull
  public final TextView textContent;

  private DialogGetUserMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView agreed,
      @NonNull TextView disagreed, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.agreed = agreed;
    this.disagreed = disagreed;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching. The parent only supplies
    // layout params, and addView does the attaching. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetUserMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. On a null result, the break leaves id
    // naming the first missing view, and that ID is the one reported below.
    missingId: {
      id = R.id.agreed;
      TextView agreed = rootView.findViewById(id);
      if (agreed == null) {
        break missingId;
      }

      id = R.id.disagreed;
      TextView disagreed = rootView.findViewById(id);
      if (disagreed == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new DialogGetUserMessageBinding((LinearLayout) rootView, agreed, disagreed,
          textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
