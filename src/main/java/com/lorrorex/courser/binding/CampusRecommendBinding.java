/*
 * Inflates the activity_campus_recommend layout, or wraps a root that is already inflated, and
 * resolves three child views by id into final fields so callers reach them without further
 * lookups. Both inflate overloads lead into bind, which checks each id in turn and builds the
 * instance only when all three are found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class CampusRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView campusNameTV;

  @NonNull
  public final RecyclerView campusRV;

  @NonNull
  public final CommonHeadBar titleBar;

  private CampusRecommendBinding(@NonNull LinearLayout root, @NonNull TextView campusNameTV,
      @NonNull RecyclerView campusRV, @NonNull CommonHeadBar titleBar) {
    this.root = root;
    this.campusNameTV = campusNameTV;
    this.campusRV = campusRV;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CampusRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching, so parent only supplies
    // layout params. The explicit addView below does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_campus_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // exception below therefore names the first missing view in lookup order: for example,
    // campusRV when the text view exists but the list does not.
    missingId: {
      id = R.id.campusNameTV;
      TextView campusNameTV = rootView.findViewById(id);
      if (campusNameTV == null) {
        break missingId;
      }

      id = R.id.campusRV;
      RecyclerView campusRV = rootView.findViewById(id);
      if (campusRV == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type fails with
      // ClassCastException.
      return new CampusRecommendBinding((LinearLayout) rootView, campusNameTV, campusRV, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
