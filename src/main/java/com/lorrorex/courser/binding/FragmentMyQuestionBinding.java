/*
 * Gives typed access to the recycler view, the ScrollSubjectLayout and the SmartRefreshLayout of
 * the fragment_my_question layout, whose root must be a RelativeLayout. inflate builds the tree
 * from the layout and passes it to bind. bind finds each of the three views by id, in that order,
 * and builds the binding through the private constructor. The first id with no view stops the
 * search and is reported in a NullPointerException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.community.view.ScrollSubjectLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollSubjectLayout scrollViewTabLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentMyQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ScrollSubjectLayout scrollViewTabLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollViewTabLayout = scrollViewTabLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by inflate; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollViewTabLayout;
      // Assigning to ScrollSubjectLayout casts the found view, so a view of another class under
      // this id throws ClassCastException.
      ScrollSubjectLayout scrollViewTabLayout = rootView.findViewById(id);
      if (scrollViewTabLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only after all three
      // views were found.
      return new FragmentMyQuestionBinding((RelativeLayout) rootView, recyclerView,
          scrollViewTabLayout, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
