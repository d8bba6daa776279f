/*
 * Binds the activity_my_translist layout, rooted at a RelativeLayout, to five typed child fields:
 * an error RelativeLayout, a CommonHeadBar, a View named line, a SmartRefreshLayout and a
 * RecyclerView. Both inflate overloads build the view tree and hand its root to bind. bind
 * resolves the children by id in a fixed order. It either returns a binding with every field
 * non-null or throws, naming the first id it could not find.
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

public final class MyTranslistBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout defaultErrorView;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout myTransListRefreshLayout;

  @androidx.annotation.NonNull
  public final RecyclerView myTransListView;

  private MyTranslistBinding(@androidx.annotation.NonNull RelativeLayout rootLayout,
      @androidx.annotation.NonNull RelativeLayout defaultErrorView, @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull View line, @androidx.annotation.NonNull SmartRefreshLayout myTransListRefreshLayout,
      @androidx.annotation.NonNull RecyclerView myTransListView) {
    this.rootLayout = rootLayout;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.line = line;
    this.myTransListRefreshLayout = myTransListRefreshLayout;
    this.myTransListView = myTransListView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static MyTranslistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyTranslistBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated RelativeLayout, which bind
    // needs, rather than the parent. A parent still supplies the root's LayoutParams. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_translist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyTranslistBinding bind(@androidx.annotation.NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      // findViewById returns null when neither rootView nor any descendant has the id. If a view
      // of another class has the id, the assignment cast throws ClassCastException instead.
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }
      // id is reassigned before each lookup, so after a break it holds the id that just failed.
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
      id = R.id.myTransListRefreshLayout;
      SmartRefreshLayout myTransListRefreshLayout = rootView.findViewById(R.id.myTransListRefreshLayout);
      if (myTransListRefreshLayout == null) {
        break missingId;
      }
      id = R.id.myTransListView;
      RecyclerView myTransListView = rootView.findViewById(R.id.myTransListView);
      if (myTransListView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws unless the layout root is a
      // RelativeLayout.
      return new MyTranslistBinding((RelativeLayout) rootView, defaultErrorView, headBar, line,
          myTransListRefreshLayout, myTransListView);
    }
    // Example: if defaultErrorView and headBar are found but line is absent, id is R.id.line and
    // the message ends in ":id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
