/*
 * Holds the single title TextView of the view_filter_filtersectionview layout, whose root is the
 * app's own FilterSectionView. inflate builds the tree and may attach it to a parent. bind
 * requires the title TextView, returning the holder when it is found and throwing with its
 * resource name when it is not. getRoot returns the root typed as FilterSectionView, so callers
 * reach that view's own API without a cast.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.filter.FilterSectionView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 筛选section item
 */
public final class ViewFilterSectionViewBinding implements ViewBinding {
  @NonNull
  private final FilterSectionView rootView;

  @NonNull
  public final TextView filterSectionTitle;

  private ViewFilterSectionViewBinding(@NonNull FilterSectionView rootView,
      @NonNull TextView filterSectionTitle) {
    this.rootView = rootView;
    this.filterSectionTitle = filterSectionTitle;
  }

  @Override
  @NonNull
  public FilterSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The view joins the parent below
    // only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_filter_filtersectionview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSectionViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.view_filter_section_title;
      TextView filterSectionTitle = rootView.findViewById(id);
      if (filterSectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FilterSectionView; any other root type
      // throws ClassCastException.
      return new ViewFilterSectionViewBinding((FilterSectionView) rootView, filterSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
