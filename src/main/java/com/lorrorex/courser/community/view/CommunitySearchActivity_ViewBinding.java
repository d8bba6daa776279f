/*
 * Connects the search activity's annotated fields and its click handler to views in the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. The cancel text, the delete button and the default layout also get
 * debounced click listeners that forward to onViewClicked, and they are kept here as well. unbind
 * clears the activity's fields and those listeners, and it can succeed only once.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private CommunitySearchActivity target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners after the
   * activity's fields are gone.
   */
  private View viewCancelText;

  private View viewDeleteButton;

  private View viewDefaultLayout;

  @UiThread
  public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // as onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.headbar_cancle_text, "field 'headbarCancleText' and method 'onViewClicked'");
    target.headbarCancleText = Utils.castView(view, R.id.headbar_cancle_text, "field 'headbarCancleText'", TextView.class);
    viewCancelText = view;
    // ButterKnife's debouncing listener drops a click that follows a handled click too closely, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single call.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_bar_input, "field 'searchInput'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.search_bar_del_imageview, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.search_bar_del_imageview, "field 'deleteBtn'", ImageButton.class);
    viewDeleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchBarCotainerContent = Utils.findRequiredViewAsType(source, R.id.search_bar_cotainer_content, "field 'searchBarCotainerContent'", LinearLayout.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.default_layout, "field 'defaultLayout' and method 'onViewClicked'");
    target.defaultLayout = Utils.castView(view, R.id.default_layout, "field 'defaultLayout'", FrameLayout.class);
    viewDefaultLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.titleIndicate = Utils.findRequiredViewAsType(source, R.id.titleIndicate, "field 'titleIndicate'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'searchResultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearchActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headbarCancleText = null;
    target.searchInput = null;
    target.deleteBtn = null;
    target.searchBarCotainerContent = null;
    target.contentTitle = null;
    target.defaultLayout = null;
    target.errorLayout = null;
    target.titleIndicate = null;
    target.viewPager = null;
    target.searchResultLayout = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    viewCancelText.setOnClickListener(null);
    viewCancelText = null;
    viewDeleteButton.setOnClickListener(null);
    viewDeleteButton = null;
    viewDefaultLayout.setOnClickListener(null);
    viewDefaultLayout = null;
  }
}
