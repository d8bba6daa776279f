/*
 * Gives typed access to the views of the activity_home_watch_live layout: a head bar, header date
 * and filter controls, a refreshable list, an error container and a top line. The inflate
 * overloads create the layout and pass its root to bind, which resolves nine children by id, casts
 * the root to RelativeLayout and calls the private constructor. Because that constructor is
 * reached only after every lookup returns non-null, the @NonNull fields hold for any instance, and
 * a missing view surfaces as a NullPointerException at bind time rather than on first use.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeWatchLiveActivityBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorViewRoot;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final ImageView imgHeaderDate;

  @NonNull
  public final ImageView imgHeaderFilter;

  @NonNull
  public final LinearLayout llHeaderFilterBtnContainer;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvHeaderFilter;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewTopLine;

  private HomeWatchLiveActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorViewRoot, @NonNull HeadBar headBar,
      @NonNull ImageView imgHeaderDate, @NonNull ImageView imgHeaderFilter,
      @NonNull LinearLayout llHeaderFilterBtnContainer, @NonNull RecyclerView recyclerViewList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvHeaderFilter,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.errorViewRoot = errorViewRoot;
    this.headBar = headBar;
    this.imgHeaderDate = imgHeaderDate;
    this.imgHeaderFilter = imgHeaderFilter;
    this.llHeaderFilterBtnContainer = llHeaderFilterBtnContainer;
    this.recyclerViewList = recyclerViewList;
    this.refreshLayout = refreshLayout;
    this.tvHeaderFilter = tvHeaderFilter;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWatchLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWatchLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root manually when asked, so bind gets the layout root
    // rather than the parent. parent may be null only when attachToParent is false; otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_watch_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWatchLiveActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from errorViewRoot to viewTopLine and stop at the first null. For
    // example, if imgHeaderFilter is absent, id is left at R.id.imgHeaderFilter, the remaining
    // five ids are never searched, and the exception names that one view.
    missingId: {
      id = R.id.errorViewRoot;
      RelativeLayout errorViewRoot = rootView.findViewById(id);
      if (errorViewRoot == null) {
        break missingId;
      }

      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.imgHeaderDate;
      ImageView imgHeaderDate = rootView.findViewById(id);
      if (imgHeaderDate == null) {
        break missingId;
      }

      id = R.id.imgHeaderFilter;
      ImageView imgHeaderFilter = rootView.findViewById(id);
      if (imgHeaderFilter == null) {
        break missingId;
      }

      id = R.id.llHeaderFilterBtnContainer;
      LinearLayout llHeaderFilterBtnContainer = rootView.findViewById(id);
      if (llHeaderFilterBtnContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so a view with this id anywhere in the
      // tree satisfies the lookup.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvHeaderFilter;
      TextView tvHeaderFilter = rootView.findViewById(id);
      if (tvHeaderFilter == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new HomeWatchLiveActivityBinding((RelativeLayout) rootView, errorViewRoot, headBar,
          imgHeaderDate, imgHeaderFilter, llHeaderFilterBtnContainer, recyclerViewList,
          refreshLayout, tvHeaderFilter, viewTopLine);
    }
    // Converts the failing id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
