/*
 * Binds a selector layout whose root is a LinearLayout. inflate creates the layout, and bind looks
 * up five required children by id and wraps them with the root in a holder of final fields. The
 * root is stored twice, as getRoot's result and as selectorLayout, so both refer to the same view.
 * bind stops at the first missing child and throws a NullPointerException naming its resource.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CustomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final Button first;

  @NonNull
  public final Button second;

  @NonNull
  public final Button share;

  @NonNull
  public final ImageView shareLine;

  @NonNull
  public final ImageView space;

  /**
   * Private, so every instance comes from bind with its arguments already checked.
   */
  private CustomSelectBinding(@NonNull LinearLayout root, @NonNull LinearLayout cancel,
      @NonNull LinearLayout selectorLayout, @NonNull Button first, @NonNull Button second,
      @NonNull Button share, @NonNull ImageView shareLine, @NonNull ImageView space) {
    this.root = root;
    this.cancel = cancel;
    this.selectorLayout = selectorLayout;
    this.first = first;
    this.second = second;
    this.share = share;
    this.shareLine = shareLine;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation so that bind gets the layout root, not the parent. A true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_custom_selectview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The field cancel is read from the id view_custom_selector_cancle, which a layout change
      // must keep matching.
      id = R.id.view_custom_selector_cancle;
      LinearLayout cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // No lookup happens here, because selectorLayout is the root itself. A root that is not a
      // LinearLayout throws ClassCastException at this cast instead of breaking out, and only
      // after cancel was already found.
      LinearLayout selectorLayout = (LinearLayout) rootView;

      id = R.id.view_custom_selector_first;
      Button first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.view_custom_selector_second;
      Button second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // After share, the share-line and space images are checked. A missing
      // view_custom_selector_share leaves id on that value, and the two lookups after it are
      // skipped.
      id = R.id.view_custom_selector_share;
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view_custom_selector_share_line;
      ImageView shareLine = rootView.findViewById(id);
      if (shareLine == null) {
        break missingId;
      }

      id = R.id.view_custom_selector_space;
      ImageView space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new CustomSelectBinding((LinearLayout) rootView, cancel, selectorLayout, first,
          second, share, shareLine, space);
    }
    // id holds the last value assigned before the break, so the message names the view that was
    // actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
