/*
 * Binds the activity_high_quality_read_topic_list layout, which has a FrameLayout root, to six
 * required children. Those children are an error container, a CommonHeadBar, a normal-content
 * LinearLayout, a plain divider View, a RecyclerView and its SmartRefreshLayout wrapper. The
 * inflate overloads feed the inflated root into bind. bind resolves each id in sequence and
 * constructs the binding only when every one is found. Otherwise it throws with the resource name
 * of the first gap.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHighQualityReadTopicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final CommonHeadBar headerBar;

  @NonNull
  public final LinearLayout normalView;

  /**
   * This field is typed as plain View, so the lookup accepts whatever widget the layout declares
   * under that id. No cast can fail for it.
   */
  @NonNull
  public final View productDetailHeadbarLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityHighQualityReadTopicListBinding(@NonNull FrameLayout root,
      @NonNull RelativeLayout errorLayout, @NonNull CommonHeadBar headerBar,
      @NonNull LinearLayout normalView, @NonNull View productDetailHeadbarLine,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.errorLayout = errorLayout;
    this.headerBar = headerBar;
    this.normalView = normalView;
    this.productDetailHeadbarLine = productDetailHeadbarLine;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHighQualityReadTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighQualityReadTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; attachment is a separate addView call so that bind
    // gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_high_quality_read_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighQualityReadTopicListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.errorLayout;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.headerBar;
      CommonHeadBar headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.normal_view;
      LinearLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.productDetailHeadbarLine;
      // This is the only lookup in this file with no narrower type; it fails only when the id is
      // absent.
      View productDetailHeadbarLine = rootView.findViewById(id);
      if (productDetailHeadbarLine == null) {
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

      // The root passed in must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ActivityHighQualityReadTopicListBinding((FrameLayout) rootView, errorLayout,
          headerBar, normalView, productDetailHeadbarLine, recyclerView, refreshLayout);
    }
    // The id variable is declared outside the labelled block so its last value survives the break.
    // For example, if refreshLayout is missing, the first five lookups have already succeeded and
    // the message reports id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
