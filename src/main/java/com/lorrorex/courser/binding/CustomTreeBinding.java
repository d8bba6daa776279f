/*
 * Inflates or wraps the R.layout.activity_custom_tree view tree and exposes its FrameLayout root
 * plus seven child views as typed final fields. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance holds a full set of non-null
 * views. bind looks the ids up in field order and throws at the first one it cannot find, naming
 * it. A layout edit that drops or renames an id therefore fails when the binding is made, not
 * later on field access.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.knowledge.widget.KnowledgeLessonGraspView;
import com.lorrorex.courser.knowledge.widget.KnowledgeLessonItemHorizontalScrollView;

public final class CustomTreeBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final KnowledgeLessonItemHorizontalScrollView knowledgeLessonScrollView;

  @NonNull
  public final LinearLayout llKnowledgeTree;

  @NonNull
  public final LinearLayout llKnowledgeTreeTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relErrorView;

  @NonNull
  public final KnowledgeLessonGraspView relTips;

  /**
   * Only bind calls this, after every lookup has returned non-null. llKnowledgeTree and
   * llKnowledgeTreeTips share a type, so swapping them here would still compile but bind the wrong
   * views.
   */
  private CustomTreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBack,
      @NonNull KnowledgeLessonItemHorizontalScrollView knowledgeLessonScrollView,
      @NonNull LinearLayout llKnowledgeTree, @NonNull LinearLayout llKnowledgeTreeTips,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relErrorView,
      @NonNull KnowledgeLessonGraspView relTips) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.knowledgeLessonScrollView = knowledgeLessonScrollView;
    this.llKnowledgeTree = llKnowledgeTree;
    this.llKnowledgeTreeTips = llKnowledgeTreeTips;
    this.recyclerView = recyclerView;
    this.relErrorView = relErrorView;
    this.relTips = relTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_custom_tree, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException, so that flag needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTreeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.knowledgeLessonScrollView;
      KnowledgeLessonItemHorizontalScrollView knowledgeLessonScrollView = rootView.findViewById(id);
      if (knowledgeLessonScrollView == null) {
        break missingId;
      }

      id = R.id.llKnowledgeTree;
      LinearLayout llKnowledgeTree = rootView.findViewById(id);
      if (llKnowledgeTree == null) {
        break missingId;
      }

      id = R.id.llKnowledgeTreeTips;
      LinearLayout llKnowledgeTreeTips = rootView.findViewById(id);
      if (llKnowledgeTreeTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_error_view;
      RelativeLayout relErrorView = rootView.findViewById(id);
      if (relErrorView == null) {
        break missingId;
      }

      id = R.id.relTips;
      KnowledgeLessonGraspView relTips = rootView.findViewById(id);
      if (relTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is handed a child view instead of the layout root.
      return new CustomTreeBinding((FrameLayout) rootView, imgBack, knowledgeLessonScrollView,
          llKnowledgeTree, llKnowledgeTreeTips, recyclerView, relErrorView, relTips);
    }
    // Reached only through a break, so id is the failing lookup. If recycler_view and relTips are
    // both absent, the break comes at recycler_view, so that name is reported and relTips is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
