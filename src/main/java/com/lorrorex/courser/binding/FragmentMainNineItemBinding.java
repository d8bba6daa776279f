/*
 * Binds the fragment_main_nine_item layout. bind exposes the root ConstraintLayout twice, through
 * getRoot and through itemLayout. It finds a SimpleDraweeView, four TextViews and a LinearLayout
 * by id, or throws naming the first missing id. inflate builds the tree and delegates to bind, and
 * all references are final once constructed.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class FragmentMainNineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root. It is not looked up by id, so the missing-view check never applies to
   * it.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SimpleDraweeView nineIv;

  @NonNull
  public final TextView nineItemTitleTv;

  @NonNull
  public final TextView nineTypeTv;

  @NonNull
  public final TextView playCountTv;

  @NonNull
  public final LinearLayout teacherAndPlayLl;

  @NonNull
  public final TextView teacherNameTv;

  private FragmentMainNineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull SimpleDraweeView nineIv,
      @NonNull TextView nineItemTitleTv, @NonNull TextView nineTypeTv,
      @NonNull TextView playCountTv, @NonNull LinearLayout teacherAndPlayLl,
      @NonNull TextView teacherNameTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.nineIv = nineIv;
    this.nineItemTitleTv = nineItemTitleTv;
    this.nineTypeTv = nineTypeTv;
    this.playCountTv = playCountTv;
    this.teacherAndPlayLl = teacherAndPlayLl;
    this.teacherNameTv = teacherNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only if attachToParent is true. In that case parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_main_nine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any id is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs. Every break comes after an assignment to
      // id, so id is always set when the block is left early.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.nineIV;
      SimpleDraweeView nineIv = rootView.findViewById(id);
      if (nineIv == null) {
        break missingId;
      }

      id = R.id.nineItemTitleTV;
      TextView nineItemTitleTv = rootView.findViewById(id);
      if (nineItemTitleTv == null) {
        break missingId;
      }

      id = R.id.nineTypeTV;
      TextView nineTypeTv = rootView.findViewById(id);
      if (nineTypeTv == null) {
        break missingId;
      }

      id = R.id.playCountTV;
      TextView playCountTv = rootView.findViewById(id);
      if (playCountTv == null) {
        break missingId;
      }

      // The id teacherAndPlayLL maps to the field teacherAndPlayLl. Ids ending in IV, TV or LL
      // appear with lower-case endings in field names, as nineIV becomes nineIv.
      id = R.id.teacherAndPlayLL;
      LinearLayout teacherAndPlayLl = rootView.findViewById(id);
      if (teacherAndPlayLl == null) {
        break missingId;
      }

      id = R.id.teacherNameTV;
      TextView teacherNameTv = rootView.findViewById(id);
      if (teacherNameTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as itemLayout, so both fields hold the same
      // instance.
      return new FragmentMainNineItemBinding((ConstraintLayout) rootView, itemLayout, nineIv,
          nineItemTitleTv, nineTypeTv, playCountTv, teacherAndPlayLl, teacherNameTv);
    }
    // Only the first absent view is named. For example, if nineTypeTV is missing, the message
    // names nineTypeTV, and playCountTV, teacherAndPlayLL and teacherNameTV are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
