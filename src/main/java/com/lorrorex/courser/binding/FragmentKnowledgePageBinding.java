/*
 * Binds the knowledge page fragment layout: a RelativeLayout holding an error view, a RecyclerView
 * and a SmartRefreshHorizontal refresh view. bind checks the three IDs in a fixed order, starting
 * with the error view. The first ID that is absent stops the search and raises
 * NullPointerException carrying its resource name. The binding is built only when all three views
 * are found, and inflate and bind are the only ways to create one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

import androidx.viewbinding.ViewBinding;

public final class FragmentKnowledgePageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout lorroRexMallErrorView;

  @androidx.annotation.NonNull
  public final RecyclerView lorroRexMallRecyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshHorizontal lorroRexMallRefreshLayout;

  private FragmentKnowledgePageBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout lorroRexMallErrorView,
      @androidx.annotation.NonNull RecyclerView lorroRexMallRecyclerView,
      @androidx.annotation.NonNull SmartRefreshHorizontal lorroRexMallRefreshLayout) {
    this.rootView = rootView;
    this.lorroRexMallErrorView = lorroRexMallErrorView;
    this.lorroRexMallRecyclerView = lorroRexMallRecyclerView;
    this.lorroRexMallRefreshLayout = lorroRexMallRefreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentKnowledgePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      // With this overload the result has no parent, so its layout params come only from the
      // layout file, not from any parent.
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentKnowledgePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_knowledge_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentKnowledgePageBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      id = R.id.lorroRexMallErrorView;
      RelativeLayout lorroRexMallErrorView = rootView.findViewById(id);
      if (lorroRexMallErrorView == null) {
        break missingId;
      }

      // The IDs mix naming styles, as in lorroRexMall_recyclerView and lorroRexMallErrorView. The field
      // names drop the underscore, so search the layout by the ID, not the field.
      id = R.id.lorroRexMall_recyclerView;
      RecyclerView lorroRexMallRecyclerView = rootView.findViewById(id);
      if (lorroRexMallRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorroRexMall_refreshLayout;
      // findViewById returns its result cast to the assigned type. If the view at this ID is not a
      // SmartRefreshHorizontal or a subclass, this line throws ClassCastException rather than
      // taking the missing-ID path.
      SmartRefreshHorizontal lorroRexMallRefreshLayout = rootView.findViewById(id);
      if (lorroRexMallRefreshLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentKnowledgePageBinding((RelativeLayout) rootView, lorroRexMallErrorView,
          lorroRexMallRecyclerView, lorroRexMallRefreshLayout);
    }
    // getResourceName gives a "package:id/name" string such as "...:id/lorroRexMall_refreshLayout"
    // for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
