/*
 * Binds fragment_community_subject_question, a tree with a RelativeLayout root. It exposes an
 * error RelativeLayout, a RecyclerView, a SmartRefreshLayout and two TextViews. inflate creates
 * the tree and delegates to bind. bind resolves the five id lookups in order and throws on the
 * first one missing. contentLayout is not found by id; it is the root cast to RelativeLayout, so
 * it refers to the same object as getRoot().
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCommunitySubjectQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultErrorView;

  /**
   * bind fills this from the root itself, so writes to contentLayout and to getRoot() affect one
   * view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView latestNewsRecyclerView;

  @NonNull
  public final SmartRefreshLayout latestNewsRefreshLayout;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final TextView returnTop;

  /**
   * Only bind calls this, once all lookups have succeeded.
   */
  private FragmentCommunitySubjectQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultErrorView, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView latestNewsRecyclerView,
      @NonNull SmartRefreshLayout latestNewsRefreshLayout, @NonNull TextView postMessage,
      @NonNull TextView returnTop) {
    this.rootView = rootView;
    this.defaultErrorView = defaultErrorView;
    this.contentLayout = contentLayout;
    this.latestNewsRecyclerView = latestNewsRecyclerView;
    this.latestNewsRefreshLayout = latestNewsRefreshLayout;
    this.postMessage = postMessage;
    this.returnTop = returnTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunitySubjectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunitySubjectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given. The parent only shapes its
    // layout params, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_subject_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunitySubjectQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException even when every id is present.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The layout id (latestNewsFragmentRecyclerView) differs from the field name, so renaming
      // the id in the layout means changing this reference too.
      id = R.id.latestNewsFragmentRecyclerView;
      RecyclerView latestNewsRecyclerView = rootView.findViewById(id);
      if (latestNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.latestNewsFragmentRefreshLayout;
      // Assigning the generic findViewById result to SmartRefreshLayout adds a cast; another view
      // class under this id throws ClassCastException.
      SmartRefreshLayout latestNewsRefreshLayout = rootView.findViewById(id);
      if (latestNewsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.postMessage;
      TextView postMessage = rootView.findViewById(id);
      if (postMessage == null) {
        break missingId;
      }

      id = R.id.returnTop;
      TextView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      return new FragmentCommunitySubjectQuestionBinding((RelativeLayout) rootView,
          defaultErrorView, contentLayout, latestNewsRecyclerView, latestNewsRefreshLayout,
          postMessage, returnTop);
    }
    // Only a break reaches here, with id set to the lookup that returned null. A missing
    // postMessage, for example, is reported by name, and returnTop is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
