/*
 * Binds view_subject_grid_item_view: a LinearLayout root with a RelativeLayout container, a Fresco
 * SimpleDraweeView, a background ImageView and a name TextView. Passing a parent with
 * attachToParent false sizes the root by the parent's layout params without adding it, the usual
 * form for list item views. bind resolves the four children in order, stopping at the first
 * missing one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class SubjectGridItemViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  /**
   * Fresco's drawee view; the view with ID ivSubjectImage must be of this class, or bind throws
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView ivSubjectImage;

  @androidx.annotation.NonNull
  public final ImageView ivSubjectImageBg;

  @androidx.annotation.NonNull
  public final RelativeLayout relSubjectContainer;

  @androidx.annotation.NonNull
  public final TextView tvSubjectName;

  private SubjectGridItemViewBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull SimpleDraweeView ivSubjectImage,
      @androidx.annotation.NonNull ImageView ivSubjectImageBg,
      @androidx.annotation.NonNull RelativeLayout relSubjectContainer,
      @androidx.annotation.NonNull TextView tvSubjectName) {
    this.rootLayout = rootLayout;
    this.ivSubjectImage = ivSubjectImage;
    this.ivSubjectImageBg = ivSubjectImageBg;
    this.relSubjectContainer = relSubjectContainer;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static SubjectGridItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SubjectGridItemViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's root, not the parent; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.view_subject_grid_item_view, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SubjectGridItemViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, with ivSubjectImageBg absent, the first lookup succeeds, id becomes
    // R.id.ivSubjectImageBg, and the break skips relSubjectContainer and tvSubjectName.
    missingId: {
      id = R.id.ivSubjectImage;
      SimpleDraweeView ivSubjectImage = rootView.findViewById(id);
      if (ivSubjectImage == null) {
        break missingId;
      }

      id = R.id.ivSubjectImageBg;
      ImageView ivSubjectImageBg = rootView.findViewById(id);
      if (ivSubjectImageBg == null) {
        break missingId;
      }

      id = R.id.relSubjectContainer;
      RelativeLayout relSubjectContainer = rootView.findViewById(id);
      if (relSubjectContainer == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new SubjectGridItemViewBinding((LinearLayout) rootView, ivSubjectImage, ivSubjectImageBg, relSubjectContainer, tvSubjectName);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
