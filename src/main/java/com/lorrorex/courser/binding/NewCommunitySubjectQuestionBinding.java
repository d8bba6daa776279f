/*
 * Binds a RelativeLayout screen layout that holds a RecyclerView inside a SmartRefreshLayout, an
 * error RelativeLayout and two text views. Both inflate methods produce the view and pass it to
 * bind. bind finds the five children by ID and casts the root partway through. It then builds the
 * instance with the root passed twice, once as the private root and once as rootContainer.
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

public final class NewCommunitySubjectQuestionBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own ID like the other children, unlike rootContainer, which is the root itself.
   */
  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Looked up under latestNewsFragmentRecyclerView; the field name differs from the ID, so match
   * it to the layout by the ID.
   */
  @NonNull
  public final RecyclerView latestNewsRecyclerView;

  /**
   * Looked up under latestNewsFragmentRefreshLayout, again a different name from the field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final TextView returnTop;

  private NewCommunitySubjectQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultErrorView, @NonNull RelativeLayout rootContainer,
      @NonNull RecyclerView latestNewsRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView postMessage, @NonNull TextView returnTop) {
    this.rootView = rootView;
    this.defaultErrorView = defaultErrorView;
    this.rootContainer = rootContainer;
    this.latestNewsRecyclerView = latestNewsRecyclerView;
    this.refreshLayout = refreshLayout;
    this.postMessage = postMessage;
    this.returnTop = returnTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommunitySubjectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommunitySubjectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attachment is left to addView below.
    View root = inflater.inflate(R.layout.fragment_new_community_subject_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommunitySubjectQuestionBinding bind(@NonNull View rootView) {
    // Looks up every required child view and throws if one of them is missing.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      // The cast sits after the defaultErrorView check. A layout lacking defaultErrorView
      // therefore throws the missing-ID exception before the root type is ever checked. A wrong
      // root type with defaultErrorView present throws ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.latestNewsFragmentRecyclerView;
      RecyclerView latestNewsRecyclerView = rootView.findViewById(R.id.latestNewsFragmentRecyclerView);
      if (latestNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.latestNewsFragmentRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.latestNewsFragmentRefreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.postMessage;
      TextView postMessage = rootView.findViewById(R.id.postMessage);
      if (postMessage == null) {
        break missingId;
      }

      id = R.id.returnTop;
      TextView returnTop = rootView.findViewById(R.id.returnTop);
      if (returnTop == null) {
        break missingId;
      }

      // The already-cast rootContainer fills both root parameters, so rootView is not cast a
      // second time and both fields hold the same RelativeLayout.
      return new NewCommunitySubjectQuestionBinding(rootContainer, defaultErrorView,
          rootContainer, latestNewsRecyclerView, refreshLayout, postMessage,
          returnTop);
    }
    // Only the first failed lookup is named; for example, a layout missing both postMessage and
    // returnTop reports postMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
