/*
 * Wraps the views of the community message subject screen layout so callers reach them as typed
 * final fields. Both inflate overloads end in bind, and bind can also take a root the caller has
 * already inflated. bind finds every required child before the private constructor runs, so an
 * instance never holds a null view. getRoot returns the top-level RelativeLayout, which the caller
 * attaches or sets as content.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommunityMsgSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final RecyclerView msgList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final View divider;

  private CommunityMsgSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout errorLayout, @NonNull RecyclerView msgList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonHeadBar headBar,
      @NonNull View divider) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.msgList = msgList;
    this.refreshLayout = refreshLayout;
    this.headBar = headBar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityMsgSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMsgSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left to addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_community_msg_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMsgSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed. When
    // several views are missing, only the first in lookup order is named.
    missingId: {
      id = R.id.fl_community_msg_error;
      FrameLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.rv_community_msg_subject;
      RecyclerView msgList = rootView.findViewById(id);
      if (msgList == null) {
        break missingId;
      }

      id = R.id.sl_community_msg_content;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a RelativeLayout throws ClassCastException,
      // even when all five children are found.
      return new CommunityMsgSubjectBinding((RelativeLayout) rootView, errorLayout, msgList,
          refreshLayout, headBar, divider);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
