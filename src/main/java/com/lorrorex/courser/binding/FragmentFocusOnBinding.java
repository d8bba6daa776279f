/*
 * Binds the fragment_focus_on layout to nine typed fields under a FrameLayout root: an error
 * RelativeLayout, two TextViews, and two sets of container, SmartRefreshLayout and RecyclerView,
 * one prefixed focus and one unFocus. inflate builds the tree and gives its root to bind. bind
 * finds each child by id in declaration order and throws on the first missing one; it calls the
 * private constructor only when all nine are found. Callers can therefore use every public field
 * without null checks once a binding is returned.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for fragment_focus_on
 */
public final class FragmentFocusOnBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  @androidx.annotation.NonNull
  public final FrameLayout focusLayout;

  @androidx.annotation.NonNull
  public final RecyclerView focusRecyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout focusRefreshLayout;

  @androidx.annotation.NonNull
  public final TextView postMessageText;

  @androidx.annotation.NonNull
  public final TextView returnTopText;

  @androidx.annotation.NonNull
  public final LinearLayout unFocusLayout;

  @androidx.annotation.NonNull
  public final RecyclerView unFocusRecyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout unFocusRefreshLayout;

  /**
   * The constructor is private, so bind is the single path that creates an instance, and all nine
   * views have already been checked non-null by the time they are stored.
   */
  private FragmentFocusOnBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RelativeLayout errorView, @androidx.annotation.NonNull FrameLayout focusLayout,
      @androidx.annotation.NonNull RecyclerView focusRecyclerView,
      @androidx.annotation.NonNull SmartRefreshLayout focusRefreshLayout,
      @androidx.annotation.NonNull TextView postMessageText, @androidx.annotation.NonNull TextView returnTopText,
      @androidx.annotation.NonNull LinearLayout unFocusLayout,
      @androidx.annotation.NonNull RecyclerView unFocusRecyclerView,
      @androidx.annotation.NonNull SmartRefreshLayout unFocusRefreshLayout) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.focusLayout = focusLayout;
    this.focusRecyclerView = focusRecyclerView;
    this.focusRefreshLayout = focusRefreshLayout;
    this.postMessageText = postMessageText;
    this.returnTopText = returnTopText;
    this.unFocusLayout = unFocusLayout;
    this.unFocusRecyclerView = unFocusRecyclerView;
    this.unFocusRefreshLayout = unFocusRefreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentFocusOnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller decides where
    // getRoot() goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentFocusOnBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; attaching is done
    // just below when requested.
    View root = inflater.inflate(R.layout.fragment_focus_on, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentFocusOnBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when more than one is absent: errorView is
      // checked first and unFocusRefreshLayout last.
      RelativeLayout errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        id = R.id.errorView;
        break missingId;
      }
      FrameLayout focusLayout = rootView.findViewById(R.id.focusLayout);
      if (focusLayout == null) {
        id = R.id.focusLayout;
        break missingId;
      }
      // The resource id is spelled focusRecycleView while the field is focusRecyclerView, so keep
      // both in step when renaming either.
      RecyclerView focusRecyclerView = rootView.findViewById(R.id.focusRecycleView);
      if (focusRecyclerView == null) {
        id = R.id.focusRecycleView;
        break missingId;
      }
      SmartRefreshLayout focusRefreshLayout = rootView.findViewById(R.id.focusRefreshLayout);
      if (focusRefreshLayout == null) {
        id = R.id.focusRefreshLayout;
        break missingId;
      }
      // The TextView fields carry a Text suffix that their ids post_message and return_top lack.
      TextView postMessageText = rootView.findViewById(R.id.post_message);
      if (postMessageText == null) {
        id = R.id.post_message;
        break missingId;
      }
      TextView returnTopText = rootView.findViewById(R.id.return_top);
      if (returnTopText == null) {
        id = R.id.return_top;
        break missingId;
      }
      LinearLayout unFocusLayout = rootView.findViewById(R.id.unFocusLayout);
      if (unFocusLayout == null) {
        id = R.id.unFocusLayout;
        break missingId;
      }
      RecyclerView unFocusRecyclerView = rootView.findViewById(R.id.unFocusRecycleView);
      if (unFocusRecyclerView == null) {
        id = R.id.unFocusRecycleView;
        break missingId;
      }
      SmartRefreshLayout unFocusRefreshLayout = rootView.findViewById(R.id.unFocusRefreshLayout);
      if (unFocusRefreshLayout == null) {
        id = R.id.unFocusRefreshLayout;
        break missingId;
      }
      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new FragmentFocusOnBinding((FrameLayout) rootView, errorView, focusLayout,
          focusRecyclerView, focusRefreshLayout, postMessageText, returnTopText, unFocusLayout,
          unFocusRecyclerView, unFocusRefreshLayout);
    }
    // Example: with the first six views present but unFocusLayout absent, id is
    // R.id.unFocusLayout. getResourceName then yields a name of the form package:id/unFocusLayout,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
