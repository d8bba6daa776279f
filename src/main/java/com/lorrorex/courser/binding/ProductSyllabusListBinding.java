/*
 * Binds the activity_product_syllabus_list layout, rooted at a RelativeLayout, to an error
 * RelativeLayout, a CommonHeadBar, a View named line, a SmartRefreshLayout and a RecyclerView. The
 * inflate overloads create the views and pass the root to bind. bind resolves the five children in
 * a fixed order and either returns a binding with all fields non-null or throws, naming the first
 * id not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProductSyllabusListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout productSyllabusList;

  @androidx.annotation.NonNull
  public final RecyclerView rvClassDetailContent;

  private ProductSyllabusListBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull RelativeLayout errorView, @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull View line, @androidx.annotation.NonNull SmartRefreshLayout productSyllabusList,
      @androidx.annotation.NonNull RecyclerView rvClassDetailContent) {
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.headBar = headBar;
    this.line = line;
    this.productSyllabusList = productSyllabusList;
    this.rvClassDetailContent = rvClassDetailContent;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ProductSyllabusListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProductSyllabusListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's RelativeLayout rather than the
    // parent, and bind requires that root. A non-null parent still provides LayoutParams. Passing
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_syllabus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProductSyllabusListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.errorView;
      // Null here means no view in rootView's tree has the id. A view of a different class under
      // this id throws ClassCastException at the assignment instead.
      RelativeLayout errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }
      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }
      // The resource entry is productsyllabusList, spelled differently from the field, so a
      // failure here is reported as productsyllabusList.
      id = R.id.productsyllabusList;
      SmartRefreshLayout productSyllabusList = rootView.findViewById(R.id.productsyllabusList);
      if (productSyllabusList == null) {
        break missingId;
      }
      // The view is stored in the field rvClassDetailContent, but a missing view is reported as
      // rv_class_detail_content.
      id = R.id.rv_class_detail_content;
      RecyclerView rvClassDetailContent = rootView.findViewById(R.id.rv_class_detail_content);
      if (rvClassDetailContent == null) {
        break missingId;
      }

      // Only reached when every lookup is non-null. The cast requires the layout root to be a
      // RelativeLayout.
      return new ProductSyllabusListBinding((RelativeLayout) rootView, errorView, headBar, line,
          productSyllabusList, rvClassDetailContent);
    }
    // Example: if errorView is found but headBar is missing, id equals R.id.headBar and the
    // message ends in ":id/headBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
