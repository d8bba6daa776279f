/*
 * Binds the fragment_today_selection layout, a FrameLayout root, to four children: an error
 * RelativeLayout, a normal-content LinearLayout, a RecyclerView and a SmartRefreshLayout. inflate
 * builds the tree and passes it to bind, which resolves the IDs in order. bind returns a binding
 * only when all four are found, and otherwise throws an exception naming the first missing ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTodaySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentTodaySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorLayout, @NonNull LinearLayout normalView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.normalView = normalView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, and the addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodaySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so the break reports the earliest missing view in the
    // order errorLayout, normal_view, recyclerView, refreshLayout.
    missingId: {
      id = R.id.errorLayout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      // normalView is bound from the snake_case ID normal_view. The other three IDs here match
      // their field names.
      id = R.id.normal_view;
      LinearLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type fails here with
      // ClassCastException.
      return new FragmentTodaySelectionBinding((FrameLayout) rootView, errorLayout, normalView,
          recyclerView, refreshLayout);
    }
    // The resource name, not the integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
