/*
 * Binds the error-note entrance layout, activity_error_note_entrance, to seven required view
 * fields rooted at a RelativeLayout. inflate builds the tree and delegates to bind. bind resolves
 * each id in a fixed order and either constructs the object with all seven views or throws naming
 * the first one missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ErrorNoteEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView cameraIV;

  @NonNull
  public final RecyclerView enterRV;

  @NonNull
  public final TextView errorTitleTV;

  @NonNull
  public final ImageView ruleIV;

  @NonNull
  public final RelativeLayout topRL;

  /**
   * Filled from the id tv_divider, and the field name is its camel-case form, so a rename of the
   * layout id has to be matched in bind.
   */
  @NonNull
  public final TextView tvDivider;

  private ErrorNoteEntranceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView cameraIV, @NonNull RecyclerView enterRV, @NonNull TextView errorTitleTV,
      @NonNull ImageView ruleIV, @NonNull RelativeLayout topRL, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.cameraIV = cameraIV;
    this.enterRV = enterRV;
    this.errorTitleTV = errorTitleTV;
    this.ruleIV = ruleIV;
    this.topRL = topRL;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoteEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root only when asked; attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ErrorNoteEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error_note_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must carry all seven ids somewhere in its tree and must itself be a RelativeLayout,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static ErrorNoteEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Order decides the reported id: with backIV present but both cameraIV and enterRV missing,
      // the break happens with id equal to R.id.cameraIV.
      id = R.id.backIV;
      ImageView backIV = rootView.findViewById(id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.cameraIV;
      ImageView cameraIV = rootView.findViewById(id);
      if (cameraIV == null) {
        break missingId;
      }

      id = R.id.enterRV;
      RecyclerView enterRV = rootView.findViewById(id);
      if (enterRV == null) {
        break missingId;
      }

      id = R.id.errorTitleTV;
      TextView errorTitleTV = rootView.findViewById(id);
      if (errorTitleTV == null) {
        break missingId;
      }

      id = R.id.ruleIV;
      ImageView ruleIV = rootView.findViewById(id);
      if (ruleIV == null) {
        break missingId;
      }

      id = R.id.topRL;
      RelativeLayout topRL = rootView.findViewById(id);
      if (topRL == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = rootView.findViewById(id);
      if (tvDivider == null) {
        break missingId;
      }

      return new ErrorNoteEntranceBinding((RelativeLayout) rootView, backIV, cameraIV, enterRV,
          errorTitleTV, ruleIV, topRL, tvDivider);
    }
    // Runs only after a break; converts the id to its package:type/entry name so the message
    // shows, for example, …:id/cameraIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
