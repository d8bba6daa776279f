/*
 * Gives typed access to the views of the fragment_error_note_list layout, whose root must be a
 * RelativeLayout. inflate builds the tree and calls bind. bind looks up eight child views by id in
 * a fixed order and passes them, with the root twice, to the private constructor. The root is both
 * getRoot's result and the rootLayout field, so both refer to one object. bind throws naming the
 * first id it cannot find rather than return a partial binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentErrorNoteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final ConstraintLayout doneLayout;

  /**
   * Not looked up by id: bind sets it to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout errorRefreshLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HorizontalScrollView timeScrollView;

  @NonNull
  public final LinearLayout timeLayout;

  private FragmentErrorNoteListBinding(@NonNull RelativeLayout rootView, @NonNull TextView delTv,
      @NonNull ConstraintLayout doneLayout, @NonNull RelativeLayout rootLayout,
      @NonNull SmartRefreshLayout errorRefreshLayout, @NonNull RelativeLayout listLayout,
      @NonNull RecyclerView listRecyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull HorizontalScrollView timeScrollView, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.delTv = delTv;
    this.doneLayout = doneLayout;
    this.rootLayout = rootLayout;
    this.errorRefreshLayout = errorRefreshLayout;
    this.listLayout = listLayout;
    this.listRecyclerView = listRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.timeScrollView = timeScrollView;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params, since attachToRoot is false; addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_error_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorNoteListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids are searched in this order, and a break skips every later lookup. If doneCL is
      // missing, the six lookups after it never run and the message names doneCL.
      id = R.id.delTV;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.doneCL;
      ConstraintLayout doneLayout = rootView.findViewById(id);
      if (doneLayout == null) {
        break missingId;
      }

      // The root is cast here, before errorSRL is searched. A root that is not a RelativeLayout
      // therefore throws ClassCastException, and no missing-view error is raised for any id after
      // this point.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.errorSRL;
      SmartRefreshLayout errorRefreshLayout = rootView.findViewById(id);
      if (errorRefreshLayout == null) {
        break missingId;
      }

      id = R.id.listRL;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.listRV;
      RecyclerView listRecyclerView = rootView.findViewById(id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.timeFHS;
      HorizontalScrollView timeScrollView = rootView.findViewById(id);
      if (timeScrollView == null) {
        break missingId;
      }

      id = R.id.timeLL;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument, so rootView and rootLayout
      // are the same reference.
      return new FragmentErrorNoteListBinding((RelativeLayout) rootView, delTv, doneLayout,
          rootLayout, errorRefreshLayout, listLayout, listRecyclerView, nestedScrollView,
          timeScrollView, timeLayout);
    }
    // id is the last value set before the break, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
