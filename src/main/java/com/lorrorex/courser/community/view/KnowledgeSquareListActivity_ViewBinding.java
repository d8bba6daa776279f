/*
 * Binds the nineteen views of KnowledgeSquareListActivity's layout to its fields by resource id,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the search root, so it must run after setContentView. The two-argument form accepts any root
 * that contains all the ids. Each lookup throws if an id is missing or the view is not of the
 * declared class, so a layout change that drops or retypes a view fails at bind time rather than
 * later.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeSquareListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is held until unbind, whose null check uses it to
   * reject a second call.
   */
  private KnowledgeSquareListActivity target;

  @UiThread
  public KnowledgeSquareListActivity_ViewBinding(KnowledgeSquareListActivity target) {
    // Searches from the decor view, which contains the content view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeSquareListActivity_ViewBinding(KnowledgeSquareListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the lookup fails.
    target.squareTopVisibleBg = Utils.findRequiredViewAsType(source, R.id.square_top_visible_bg, "field 'squareTopVisibleBg'", SimpleDraweeView.class);
    target.squareTopVisibleBack = Utils.findRequiredViewAsType(source, R.id.square_top_visible_back, "field 'squareTopVisibleBack'", ImageView.class);
    target.squareVisibleTopTitleBar = Utils.findRequiredViewAsType(source, R.id.square_visible_top_title_bar, "field 'squareVisibleTopTitleBar'", LinearLayout.class);
    target.squareTopVisibleTitle = Utils.findRequiredViewAsType(source, R.id.square_top_visible_title, "field 'squareTopVisibleTitle'", TextView.class);
    target.squareTopVisibleDescribe = Utils.findRequiredViewAsType(source, R.id.square_top_visible_describe, "field 'squareTopVisibleDescribe'", TextView.class);
    target.relTopTitle = Utils.findRequiredViewAsType(source, R.id.relTopTitle, "field 'relTopTitle'", RelativeLayout.class);
    target.squareTopRoot = Utils.findRequiredViewAsType(source, R.id.square_top_root, "field 'squareTopRoot'", RelativeLayout.class);
    target.squareTopInvisibleBack = Utils.findRequiredViewAsType(source, R.id.square_top_invisible_back, "field 'squareTopInvisibleBack'", ImageView.class);
    target.squareTopInvisibleTitle = Utils.findRequiredViewAsType(source, R.id.square_top_invisible_title, "field 'squareTopInvisibleTitle'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // A plain View needs no class check, so the untyped lookup is used.
    target.titleBarBottomLine = Utils.findRequiredView(source, R.id.titleBarBottomLine, "field 'titleBarBottomLine'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Here the field name differs from the id. Mapping goes by id, so renaming either side must
    // keep this line in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.squareContentSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.square_content_smart_refresh_layout, "field 'squareContentSmartRefreshLayout'", SmartRefreshLayout.class);
    target.squareListSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.square_list_smart_refresh_layout, "field 'squareListSmartRefreshLayout'", SmartRefreshLayout.class);
    target.squareErrorView = Utils.findRequiredViewAsType(source, R.id.square_error_view, "field 'squareErrorView'", RelativeLayout.class);
    target.squareRoot = Utils.findRequiredViewAsType(source, R.id.square_root, "field 'squareRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSquareListActivity target = this.target;
    if (target == null) {
      // Thrown on a second unbind, since the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first lets the binding itself drop the activity.
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding its views.
    target.squareTopVisibleBg = null;
    target.squareTopVisibleBack = null;
    target.squareVisibleTopTitleBar = null;
    target.squareTopVisibleTitle = null;
    target.squareTopVisibleDescribe = null;
    target.relTopTitle = null;
    target.squareTopRoot = null;
    target.squareTopInvisibleBack = null;
    target.squareTopInvisibleTitle = null;
    target.bg = null;
    target.titleBarBottomLine = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.squareContentSmartRefreshLayout = null;
    target.squareListSmartRefreshLayout = null;
    target.squareErrorView = null;
    target.squareRoot = null;
  }
}
