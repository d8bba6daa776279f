/*
 * Binds the product_multicourse_time layout: a LinearLayout root plus six children, which are two
 * LinearLayouts, a RelativeLayout and three TextViews. inflate builds the tree from the layout
 * resource and passes the root to bind. bind checks the children one by one and returns a binding
 * only when all six are present. The root view fills two fields, the private root behind getRoot
 * and the public container, so both refer to one object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MultiCourseTimeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout llCourseTimeRoot;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final LinearLayout llMultiCoursetimeTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout rlMultiCoursetimeHead;

  @androidx.annotation.NonNull
  public final TextView tvMultiBuyState;

  @androidx.annotation.NonNull
  public final TextView tvMultiCourseNum;

  @androidx.annotation.NonNull
  public final TextView tvMultiCourseSelect;

  private MultiCourseTimeBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout llCourseTimeRoot,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull LinearLayout llMultiCoursetimeTitle,
      @androidx.annotation.NonNull RelativeLayout rlMultiCoursetimeHead,
      @androidx.annotation.NonNull TextView tvMultiBuyState,
      @androidx.annotation.NonNull TextView tvMultiCourseNum,
      @androidx.annotation.NonNull TextView tvMultiCourseSelect) {
    this.root = root;
    this.llCourseTimeRoot = llCourseTimeRoot;
    this.container = container;
    this.llMultiCoursetimeTitle = llMultiCoursetimeTitle;
    this.rlMultiCoursetimeHead = rlMultiCoursetimeHead;
    this.tvMultiBuyState = tvMultiBuyState;
    this.tvMultiCourseNum = tvMultiCourseNum;
    this.tvMultiCourseSelect = tvMultiCourseSelect;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MultiCourseTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MultiCourseTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout attributes into parameters
    // for that parent without adding it. The explicit addView below then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_multicourse_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MultiCourseTimeBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so on a break id names the child that was
      // missing. For example, with tv_multi_buyState absent, the first three lookups succeed and
      // the message names tv_multi_buyState.
      id = R.id.ll_course_time_root;
      LinearLayout llCourseTimeRoot = rootView.findViewById(id);
      if (llCourseTimeRoot == null) {
        break missingId;
      }

      // The cast comes after the first lookup. So a missing ll_course_time_root is reported before
      // a non-LinearLayout root would throw ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_multi_coursetime_title;
      LinearLayout llMultiCoursetimeTitle = rootView.findViewById(id);
      if (llMultiCoursetimeTitle == null) {
        break missingId;
      }

      id = R.id.rl_multi_coursetime_head;
      RelativeLayout rlMultiCoursetimeHead = rootView.findViewById(id);
      if (rlMultiCoursetimeHead == null) {
        break missingId;
      }

      id = R.id.tv_multi_buyState;
      TextView tvMultiBuyState = rootView.findViewById(id);
      if (tvMultiBuyState == null) {
        break missingId;
      }

      id = R.id.tv_multi_course_num;
      TextView tvMultiCourseNum = rootView.findViewById(id);
      if (tvMultiCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_multi_course_select;
      TextView tvMultiCourseSelect = rootView.findViewById(id);
      if (tvMultiCourseSelect == null) {
        break missingId;
      }

      // container, already cast from rootView, is passed for both root and container, which is why
      // the two fields hold the same view.
      return new MultiCourseTimeBinding(container, llCourseTimeRoot,
          container, llMultiCoursetimeTitle, rlMultiCoursetimeHead, tvMultiBuyState,
          tvMultiCourseNum, tvMultiCourseSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
