/*
 * Connects views in MyUserInfoActivity's layout to its fields and sends clicks on eleven of them
 * to the activity's single onClick. The constructor looks up each view by id under a root view.
 * Where the activity has a field, it casts the view to the field's type and assigns it. Each view
 * that gets a listener is also kept in a private field, so unbind can detach it later. unbind
 * clears all thirteen activity fields and all eleven listeners, and it may run only once.
 */
package com.lorrorex.courser.my.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;

public class MyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MyUserInfoActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners; the
   * header container and major views have no matching field on the activity.
   */
  private View genderItemClickView;
  private View nickNameClickView;
  private View schoolClickView;
  private View gradeClickView;
  private View birthdayClickView;
  private View cityClickView;
  private View userTypeClickView;
  private View decorateStudentClickView;
  private View privilegeClickView;
  private View headerContainerClickView;
  private View majorClickView;

  @UiThread
  public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserInfoActivity_ViewBinding(final MyUserInfoActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, carrying each view from find, through cast, to
    // listener setup.
    View view;
    // findRequiredView throws when no view with this id exists under source; the description
    // string names the field and method that needed it, for that error.
    view = Utils.findRequiredView(source, R.id.genderItem, "field 'genderItem' and method 'onClick'");
    // castView checks that the found view is a LeftRightView and throws otherwise, so a layout
    // change to another view type fails here instead of at first use.
    target.genderItem = Utils.castView(view, R.id.genderItem, "field 'genderItem'", LeftRightView.class);
    genderItemClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the main thread, so a quick double tap on any of these items runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick with the clicked view, so the
        // activity must tell the items apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "field 'nickNameLayout' and method 'onClick'");
    target.nickNameLayout = Utils.castView(view, R.id.nickname_layout, "field 'nickNameLayout'", LeftRightView.class);
    nickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_name_edit, "field 'schoolItemView' and method 'onClick'");
    target.schoolItemView = Utils.castView(view, R.id.school_name_edit, "field 'schoolItemView'", LeftRightView.class);
    schoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gradeItemView, "field 'gradeItemView' and method 'onClick'");
    target.gradeItemView = Utils.castView(view, R.id.gradeItemView, "field 'gradeItemView'", LeftRightView.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayItemView, "field 'birthdayItemView' and method 'onClick'");
    target.birthdayItemView = Utils.castView(view, R.id.birthdayItemView, "field 'birthdayItemView'", LeftRightView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityItemView, "field 'cityItemView' and method 'onClick'");
    target.cityItemView = Utils.castView(view, R.id.cityItemView, "field 'cityItemView'", LeftRightView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userTypeItemView, "field 'userTypeItemView' and method 'onClick'");
    target.userTypeItemView = Utils.castView(view, R.id.userTypeItemView, "field 'userTypeItemView'", LeftRightView.class);
    userTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are only assigned, never made clickable, so unbind nulls them but has no
    // listener to remove.
    target.simpHeaderImage = Utils.findRequiredViewAsType(source, R.id.simpHeaderImage, "field 'simpHeaderImage'", SimpleDraweeView.class);
    target.lorrorexIdText = Utils.findRequiredViewAsType(source, R.id.lorrorexIdText, "field 'lorrorexIdText'", TextView.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.register_supply_headbar, "field 'headBar'", HeadBar.class);
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.decorateStudentView, "field 'decorateStudentView' and method 'onClick'");
    target.decorateStudentView = Utils.castView(view, R.id.decorateStudentView, "field 'decorateStudentView'", LeftRightView.class);
    decorateStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilegeView, "field 'privilegeView' and method 'onClick'");
    target.privilegeView = Utils.castView(view, R.id.privilegeView, "field 'privilegeView'", LeftRightView.class);
    privilegeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the activity keeps no field for this view, which is why
    // the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.llHeaderContainer, "method 'onClick'");
    headerContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as the header container: the view is clickable but has no field on the activity.
    view = Utils.findRequiredView(source, R.id.majorItemView, "method 'onClick'");
    majorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of the method while the field is
    // cleared first.
    this.target = null;

    // Clearing the activity's fields drops its references to views of the unbound layout.
    target.genderItem = null;
    target.nickNameLayout = null;
    target.schoolItemView = null;
    target.gradeItemView = null;
    target.birthdayItemView = null;
    target.cityItemView = null;
    target.userTypeItemView = null;
    target.simpHeaderImage = null;
    target.lorrorexIdText = null;
    target.headBar = null;
    target.defaultErrorView = null;
    target.decorateStudentView = null;
    target.privilegeView = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped;
    // after this, clicks on these views do nothing.
    genderItemClickView.setOnClickListener(null);
    genderItemClickView = null;
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    schoolClickView.setOnClickListener(null);
    schoolClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    userTypeClickView.setOnClickListener(null);
    userTypeClickView = null;
    decorateStudentClickView.setOnClickListener(null);
    decorateStudentClickView = null;
    privilegeClickView.setOnClickListener(null);
    privilegeClickView = null;
    headerContainerClickView.setOnClickListener(null);
    headerContainerClickView = null;
    majorClickView.setOnClickListener(null);
    majorClickView = null;
  }
}
