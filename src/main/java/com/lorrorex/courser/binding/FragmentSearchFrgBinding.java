/*
 * Wraps the search fragment layout, fragment_search_frg: a root LinearLayout holding two
 * LinearLayout groups, two RecyclerViews, an ImageView and a TextView. Instances come only from
 * the static methods, and every path runs through bind. bind checks all six children before the
 * private constructor assigns them. The fields are final and are never reassigned after
 * construction.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class FragmentSearchFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hotSearchCourse;

  @NonNull
  public final RecyclerView hotSearchCourseView;

  @NonNull
  public final ImageView searchHistoryDelall;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView searchHistoryView;

  @NonNull
  public final TextView tvRecommendKeyword;

  private FragmentSearchFrgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hotSearchCourse, @NonNull RecyclerView hotSearchCourseView,
      @NonNull ImageView searchHistoryDelall, @NonNull LinearLayout searchHistoryLayout,
      @NonNull RecyclerView searchHistoryView, @NonNull TextView tvRecommendKeyword) {
    this.rootView = rootView;
    this.hotSearchCourse = hotSearchCourse;
    this.hotSearchCourseView = hotSearchCourseView;
    this.searchHistoryDelall = searchHistoryDelall;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryView = searchHistoryView;
    this.tvRecommendKeyword = tvRecommendKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root has no parent and no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params. The addView call does the
    // attaching, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_search_frg, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFrgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The six lookups run in a fixed order and stop at the first absent view. For example, a
    // layout lacking both search_history_view and tv_recommend_keyword reports only
    // search_history_view.
    missingId: {
      id = R.id.hot_search_course;
      LinearLayout hotSearchCourse = rootView.findViewById(id);
      if (hotSearchCourse == null) {
        break missingId;
      }

      id = R.id.hot_search_course_view;
      RecyclerView hotSearchCourseView = rootView.findViewById(id);
      if (hotSearchCourseView == null) {
        break missingId;
      }

      id = R.id.search_history_delall;
      ImageView searchHistoryDelall = rootView.findViewById(id);
      if (searchHistoryDelall == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = rootView.findViewById(id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      RecyclerView searchHistoryView = rootView.findViewById(id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.tv_recommend_keyword;
      TextView tvRecommendKeyword = rootView.findViewById(id);
      if (tvRecommendKeyword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentSearchFrgBinding((LinearLayout) rootView, hotSearchCourse,
          hotSearchCourseView, searchHistoryDelall, searchHistoryLayout, searchHistoryView,
          tvRecommendKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
