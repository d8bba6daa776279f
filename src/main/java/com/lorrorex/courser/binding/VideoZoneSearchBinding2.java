/*
 * Binds the fragment_video_zone_search_frg layout to typed fields: a LinearLayout root holding an
 * ImageView, a nested LinearLayout and a RecyclerView. The static inflate methods create the tree
 * and pass it to bind. bind resolves the three IDs in order and either returns the populated
 * holder or throws NullPointerException naming the first ID not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VideoZoneSearchBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView searchHistoryDetail;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final RecyclerView searchHistoryRecyclerView;

  private VideoZoneSearchBinding2(@NonNull LinearLayout root, @NonNull ImageView searchHistoryDetail,
      @NonNull LinearLayout searchHistoryLayout, @NonNull RecyclerView searchHistoryRecyclerView) {
    this.root = root;
    this.searchHistoryDetail = searchHistoryDetail;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoZoneSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZoneSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here differs from the class name. bind can still be called on any
    // view tree that has the three IDs and a LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_video_zone_search_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoZoneSearchBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is searchHistoryDetail, searchHistoryLayout, searchHistoryRecyclerView. The
      // first missing one ends the block with its ID left in id.
      id = R.id.searchHistoryDetail;
      ImageView searchHistoryDetail = rootView.findViewById(id);
      if (searchHistoryDetail == null) {
        break missingId;
      }
      id = R.id.searchHistoryLayout;
      LinearLayout searchHistoryLayout = rootView.findViewById(id);
      if (searchHistoryLayout == null) {
        break missingId;
      }
      id = R.id.searchHistoryRecyclerView;
      RecyclerView searchHistoryRecyclerView = rootView.findViewById(id);
      if (searchHistoryRecyclerView == null) {
        break missingId;
      }
      return new VideoZoneSearchBinding2((LinearLayout) rootView, searchHistoryDetail,
          searchHistoryLayout, searchHistoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
