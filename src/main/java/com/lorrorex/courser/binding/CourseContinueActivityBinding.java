/*
 * Gives typed access to the views of the activity_course_continue layout: an error container, a
 * SmartRefreshLayout, a RecyclerView and a CommonHeadBar title bar. The inflate overloads build
 * the layout and hand its root to bind, which resolves each child by id in a fixed order and fails
 * on the first one absent. Fields are final and set only through the private constructor, which
 * bind reaches only after every lookup has succeeded.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CourseContinueActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout errorviewContentContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonHeadBar titleBar;

  private CourseContinueActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout errorviewContentContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull CommonHeadBar titleBar) {
    this.rootView = rootView;
    this.errorviewContentContainer = errorviewContentContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseContinueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContinueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below does the attaching, so the returned
    // binding wraps the inflated root and not the parent. A true attachToParent with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.activity_course_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContinueActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so whichever lookup breaks out leaves its own id
    // behind for the message.
    missingId: {
      id = R.id.errorview_content_container;
      RelativeLayout errorviewContentContainer = rootView.findViewById(id);
      if (errorviewContentContainer == null) {
        break missingId;
      }

      // The refreshLayout field is read from searchfragment_layout and recyclerView from
      // searchfragment_listview, so the field names do not match the layout ids.
      id = R.id.searchfragment_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchfragment_listview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type raises ClassCastException.
      return new CourseContinueActivityBinding((LinearLayout) rootView, errorviewContentContainer,
          refreshLayout, recyclerView, titleBar);
    }
    // Reports the resource name, not the raw int, of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
