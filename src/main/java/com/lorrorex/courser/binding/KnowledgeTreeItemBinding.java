/*
 * Binds the item_knowledge_tree_adapter_view layout, a ConstraintLayout, to typed fields for
 * fifteen children: text views, image views and plain views. inflate builds the tree and passes
 * its root to bind, which resolves every child by id in a fixed order and throws on the first one
 * that is absent, so a binding exists only when every field is non-null. The root is held both in
 * the private rootLayout used by getRoot and in the public rootView field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code item_knowledge_tree_adapter_view} layout.
 */
public final class KnowledgeTreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View emptyLessonViewCenter;

  @NonNull
  public final View emptyLessonViewLeft;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgRoot;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvBottomTreeName;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvRootCenter;

  @NonNull
  public final TextView tvRootCenterTop;

  @NonNull
  public final TextView tvRootLeft;

  @NonNull
  public final TextView tvTopTreeName;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewHorizontalWhite;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * The constructor takes the root twice, once for rootLayout and once for rootView; bind passes
   * the same cast root for both.
   */
  private KnowledgeTreeItemBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootView,
      @NonNull View emptyLessonViewCenter,
      @NonNull View emptyLessonViewLeft,
      @NonNull ImageView imgBottom,
      @NonNull ImageView imgRoot,
      @NonNull ImageView imgTop,
      @NonNull TextView tvBottomTreeName,
      @NonNull TextView tvLessonName,
      @NonNull TextView tvRootCenter,
      @NonNull TextView tvRootCenterTop,
      @NonNull TextView tvRootLeft,
      @NonNull TextView tvTopTreeName,
      @NonNull View viewHorizontal,
      @NonNull View viewHorizontalWhite,
      @NonNull View viewLineBottom,
      @NonNull View viewLineTop) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.emptyLessonViewCenter = emptyLessonViewCenter;
    this.emptyLessonViewLeft = emptyLessonViewLeft;
    this.imgBottom = imgBottom;
    this.imgRoot = imgRoot;
    this.imgTop = imgTop;
    this.tvBottomTreeName = tvBottomTreeName;
    this.tvLessonName = tvLessonName;
    this.tvRootCenter = tvRootCenter;
    this.tvRootCenterTop = tvRootCenterTop;
    this.tvRootLeft = tvRootLeft;
    this.tvTopTreeName = tvTopTreeName;
    this.viewHorizontal = viewHorizontal;
    this.viewHorizontalWhite = viewHorizontalWhite;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static KnowledgeTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeTreeItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent is used only for layout params. Attaching is done separately below so that bind
    // always receives the layout's own root; inflate would return the parent instead if it were
    // asked to attach.
    View root = inflater.inflate(R.layout.item_knowledge_tree_adapter_view, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeTreeItemBinding bind(@NonNull View rootView) {
    final ConstraintLayout root;

    // Id of the view being looked up; reported if that view is missing.
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-id error.
      root = (ConstraintLayout) rootView;

      // Each lookup first stores its id so the failure branch can name it. The order here decides
      // which view is reported when several are missing: if both imgTop and viewLineTop are
      // absent, only imgTop is named.
      id = R.id.emptyLessonViewCenter;
      View emptyLessonViewCenter = rootView.findViewById(id);
      if (emptyLessonViewCenter == null) {
        break missingId;
      }

      id = R.id.emptyLessonViewLeft;
      View emptyLessonViewLeft = rootView.findViewById(id);
      if (emptyLessonViewLeft == null) {
        break missingId;
      }

      id = R.id.imgBottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.imgRoot;
      ImageView imgRoot = rootView.findViewById(id);
      if (imgRoot == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tvBottomTreeName;
      TextView tvBottomTreeName = rootView.findViewById(id);
      if (tvBottomTreeName == null) {
        break missingId;
      }

      id = R.id.tvLessonName;
      TextView tvLessonName = rootView.findViewById(id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tvRootCenter;
      TextView tvRootCenter = rootView.findViewById(id);
      if (tvRootCenter == null) {
        break missingId;
      }

      id = R.id.tvRootCenterTop;
      TextView tvRootCenterTop = rootView.findViewById(id);
      if (tvRootCenterTop == null) {
        break missingId;
      }

      id = R.id.tvRootLeft;
      TextView tvRootLeft = rootView.findViewById(id);
      if (tvRootLeft == null) {
        break missingId;
      }

      id = R.id.tvTopTreeName;
      TextView tvTopTreeName = rootView.findViewById(id);
      if (tvTopTreeName == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = rootView.findViewById(id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.viewHorizontalWhite;
      View viewHorizontalWhite = rootView.findViewById(id);
      if (viewHorizontalWhite == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = rootView.findViewById(id);
      if (viewLineTop == null) {
        break missingId;
      }

      // This point is reached only after all fifteen lookups have succeeded; root is passed for
      // both root parameters.
      return new KnowledgeTreeItemBinding(root, root,
          emptyLessonViewCenter, emptyLessonViewLeft, imgBottom, imgRoot, imgTop, tvBottomTreeName,
          tvLessonName, tvRootCenter, tvRootCenterTop, tvRootLeft, tvTopTreeName, viewHorizontal,
          viewHorizontalWhite, viewLineBottom, viewLineTop);
    }
    // id holds the id of the first lookup that returned null, and getResourceName turns it into
    // the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
