/*
 * Gives typed references to the views of the activity_knowledge_square_list layout, so callers
 * need no per-view lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up nineteen views by id in a fixed order and passes them, with the root itself,
 * to the private constructor. The root fills both rootView and squareContainer. The object never
 * changes once built. If any id is absent, binding stops with a NullPointerException naming that
 * id, so a half-filled binding is never returned.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class KnowledgeSquareListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds a FrameLayout only because bind casts the layout root to that
   * type; a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTopTitle;

  @NonNull
  public final SmartRefreshLayout squareContentSmartRefreshLayout;

  @NonNull
  public final RelativeLayout squareErrorView;

  @NonNull
  public final SmartRefreshLayout squareListSmartRefreshLayout;

  /**
   * This is not a child found by id. bind fills it by casting the root, so it is the same object
   * as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout squareContainer;

  @NonNull
  public final ImageView squareTopInvisibleBack;

  @NonNull
  public final TextView squareTopInvisibleTitle;

  @NonNull
  public final RelativeLayout squareTopRoot;

  @NonNull
  public final ImageView squareTopVisibleBack;

  @NonNull
  public final SimpleDraweeView squareTopVisibleBg;

  @NonNull
  public final TextView squareTopVisibleDescribe;

  @NonNull
  public final TextView squareTopVisibleTitle;

  @NonNull
  public final LinearLayout squareVisibleTopTitleBar;

  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final View titleBarBottomLine1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Instances come only from bind, which passes a non-null reference for every parameter. The
   * constructor stores them without checking.
   */
  private KnowledgeSquareListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bg, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relTopTitle,
      @NonNull SmartRefreshLayout squareContentSmartRefreshLayout,
      @NonNull RelativeLayout squareErrorView,
      @NonNull SmartRefreshLayout squareListSmartRefreshLayout,
      @NonNull FrameLayout squareContainer, @NonNull ImageView squareTopInvisibleBack,
      @NonNull TextView squareTopInvisibleTitle, @NonNull RelativeLayout squareTopRoot,
      @NonNull ImageView squareTopVisibleBack, @NonNull SimpleDraweeView squareTopVisibleBg,
      @NonNull TextView squareTopVisibleDescribe, @NonNull TextView squareTopVisibleTitle,
      @NonNull LinearLayout squareVisibleTopTitleBar, @NonNull View titleBarBottomLine,
      @NonNull View titleBarBottomLine1, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bg = bg;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.relTopTitle = relTopTitle;
    this.squareContentSmartRefreshLayout = squareContentSmartRefreshLayout;
    this.squareErrorView = squareErrorView;
    this.squareListSmartRefreshLayout = squareListSmartRefreshLayout;
    this.squareContainer = squareContainer;
    this.squareTopInvisibleBack = squareTopInvisibleBack;
    this.squareTopInvisibleTitle = squareTopInvisibleTitle;
    this.squareTopRoot = squareTopRoot;
    this.squareTopVisibleBack = squareTopVisibleBack;
    this.squareTopVisibleBg = squareTopVisibleBg;
    this.squareTopVisibleDescribe = squareTopVisibleDescribe;
    this.squareTopVisibleTitle = squareTopVisibleTitle;
    this.squareVisibleTopTitleBar = squareVisibleTopTitleBar;
    this.titleBarBottomLine = titleBarBottomLine;
    this.titleBarBottomLine1 = titleBarBottomLine1;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed from View to FrameLayout, so callers can use it as a ViewGroup
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root is not attached to anything, and the inflater has no
   * parent from which to build the root's layout params. The caller must place the root itself,
   * for example as an activity's content view.
   */
  @NonNull
  public static KnowledgeSquareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static KnowledgeSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because LayoutInflater.inflate would then return the parent
    // instead of the layout root. Attaching is done afterwards with addView, so bind receives the
    // layout root in both cases. Passing a non-null parent still lets the inflater make the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_knowledge_square_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. This method therefore works on any
   * view tree already inflated from this layout, not only on one made by inflate.
   */
  @NonNull
  public static KnowledgeSquareListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup stores its id in id before searching, so at any break id holds the id of the
    // view that was absent. Example: appBarLayout is found but bg is missing, so the block breaks
    // with id = R.id.bg. Every later lookup is skipped, and the exception names bg.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relTopTitle;
      RelativeLayout relTopTitle = rootView.findViewById(id);
      if (relTopTitle == null) {
        break missingId;
      }

      id = R.id.square_content_smart_refresh_layout;
      SmartRefreshLayout squareContentSmartRefreshLayout = rootView.findViewById(id);
      if (squareContentSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.square_error_view;
      RelativeLayout squareErrorView = rootView.findViewById(id);
      if (squareErrorView == null) {
        break missingId;
      }

      id = R.id.square_list_smart_refresh_layout;
      SmartRefreshLayout squareListSmartRefreshLayout = rootView.findViewById(id);
      if (squareListSmartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is left unchanged here. The cast either succeeds or
      // throws a ClassCastException; it never leads to the missing-id message.
      FrameLayout squareContainer = (FrameLayout) rootView;

      id = R.id.square_top_invisible_back;
      ImageView squareTopInvisibleBack = rootView.findViewById(id);
      if (squareTopInvisibleBack == null) {
        break missingId;
      }

      id = R.id.square_top_invisible_title;
      TextView squareTopInvisibleTitle = rootView.findViewById(id);
      if (squareTopInvisibleTitle == null) {
        break missingId;
      }

      id = R.id.square_top_root;
      RelativeLayout squareTopRoot = rootView.findViewById(id);
      if (squareTopRoot == null) {
        break missingId;
      }

      id = R.id.square_top_visible_back;
      ImageView squareTopVisibleBack = rootView.findViewById(id);
      if (squareTopVisibleBack == null) {
        break missingId;
      }

      id = R.id.square_top_visible_bg;
      SimpleDraweeView squareTopVisibleBg = rootView.findViewById(id);
      if (squareTopVisibleBg == null) {
        break missingId;
      }

      id = R.id.square_top_visible_describe;
      TextView squareTopVisibleDescribe = rootView.findViewById(id);
      if (squareTopVisibleDescribe == null) {
        break missingId;
      }

      id = R.id.square_top_visible_title;
      TextView squareTopVisibleTitle = rootView.findViewById(id);
      if (squareTopVisibleTitle == null) {
        break missingId;
      }

      id = R.id.square_visible_top_title_bar;
      LinearLayout squareVisibleTopTitleBar = rootView.findViewById(id);
      if (squareVisibleTopTitleBar == null) {
        break missingId;
      }

      id = R.id.titleBarBottomLine;
      View titleBarBottomLine = rootView.findViewById(id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.titleBarBottomLine1;
      View titleBarBottomLine1 = rootView.findViewById(id);
      if (titleBarBottomLine1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their view. The root is passed twice, as
      // rootView and as squareContainer.
      return new KnowledgeSquareListBinding((FrameLayout) rootView, appBarLayout, bg,
          collapsingToolbarLayout, recyclerView, relTopTitle, squareContentSmartRefreshLayout,
          squareErrorView, squareListSmartRefreshLayout, squareContainer, squareTopInvisibleBack,
          squareTopInvisibleTitle, squareTopRoot, squareTopVisibleBack, squareTopVisibleBg,
          squareTopVisibleDescribe, squareTopVisibleTitle, squareVisibleTopTitleBar,
          titleBarBottomLine, titleBarBottomLine1, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
