/*
 * Binds the activity_setting layout. Its LinearLayout root holds sixteen named children: four
 * ImageButton switches, nine LeftRightView rows, two TextViews and one LinearLayout. bind resolves
 * the children in the order the fields are declared and builds the instance only when all sixteen
 * are found. inflate creates the tree detached, optionally adds it to the parent, then binds it.
 * The fields are public final and set once in the constructor, so a caller holding the binding can
 * use any row without further lookups.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton eyecareSwitch;

  @NonNull
  public final LinearLayout logoutCopyRight;

  @NonNull
  public final ImageButton notificationSwitch;

  @NonNull
  public final LeftRightView safeView;

  @NonNull
  public final LeftRightView aboutCourse;

  @NonNull
  public final LeftRightView addressManager;

  @NonNull
  public final LeftRightView bindBiz;

  @NonNull
  public final LeftRightView cachePath;

  @NonNull
  public final LeftRightView cancelUser;

  @NonNull
  public final LeftRightView clearCache;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final LeftRightView rateMe;

  @NonNull
  public final ImageButton settingSwitch;

  @NonNull
  public final LeftRightView versionUpdate;

  @NonNull
  public final TextView policy;

  @NonNull
  public final ImageButton vipSwitch;

  /**
   * The argument order matches the field order and the lookup order in bind. Arguments are
   * positional and nine of them are LeftRightView, so a reordering would compile and silently swap
   * rows.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton eyecareSwitch,
      @NonNull LinearLayout logoutCopyRight, @NonNull ImageButton notificationSwitch,
      @NonNull LeftRightView safeView, @NonNull LeftRightView aboutCourse,
      @NonNull LeftRightView addressManager, @NonNull LeftRightView bindBiz,
      @NonNull LeftRightView cachePath, @NonNull LeftRightView cancelUser,
      @NonNull LeftRightView clearCache, @NonNull TextView logOut,
      @NonNull LeftRightView rateMe, @NonNull ImageButton settingSwitch,
      @NonNull LeftRightView versionUpdate, @NonNull TextView policy,
      @NonNull ImageButton vipSwitch) {
    this.rootView = rootView;
    this.eyecareSwitch = eyecareSwitch;
    this.logoutCopyRight = logoutCopyRight;
    this.notificationSwitch = notificationSwitch;
    this.safeView = safeView;
    this.aboutCourse = aboutCourse;
    this.addressManager = addressManager;
    this.bindBiz = bindBiz;
    this.cachePath = cachePath;
    this.cancelUser = cancelUser;
    this.clearCache = clearCache;
    this.logOut = logOut;
    this.rateMe = rateMe;
    this.settingSwitch = settingSwitch;
    this.versionUpdate = versionUpdate;
    this.policy = policy;
    this.vipSwitch = vipSwitch;
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Each of the sixteen steps overwrites id before its lookup, so the error path reports the
    // first absent view. For example, if both logOut and policy are missing, id is setting_logOut
    // when the break fires, and only that view is named.
    missingId: {
      id = R.id.eyecare_switch;
      ImageButton eyecareSwitch = rootView.findViewById(id);
      if (eyecareSwitch == null) {
        break missingId;
      }

      // logoutCopyRight is typed LinearLayout, so the element with this id must be a LinearLayout
      // or a subclass. Otherwise the assignment from findViewById throws ClassCastException rather
      // than taking the missing-view path.
      id = R.id.logout_copyRight;
      LinearLayout logoutCopyRight = rootView.findViewById(id);
      if (logoutCopyRight == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      ImageButton notificationSwitch = rootView.findViewById(id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // Most rows use ids with a setting_ prefix, but a few do not: safeView, tvPolicy, and the
      // switch ids such as eyecare_switch. Field names alone do not give the ids.
      id = R.id.safeView;
      LeftRightView safeView = rootView.findViewById(id);
      if (safeView == null) {
        break missingId;
      }

      id = R.id.setting_about_course;
      LeftRightView aboutCourse = rootView.findViewById(id);
      if (aboutCourse == null) {
        break missingId;
      }

      id = R.id.setting_address_manager;
      LeftRightView addressManager = rootView.findViewById(id);
      if (addressManager == null) {
        break missingId;
      }

      id = R.id.setting_bind_Biz;
      LeftRightView bindBiz = rootView.findViewById(id);
      if (bindBiz == null) {
        break missingId;
      }

      id = R.id.setting_cache_path;
      LeftRightView cachePath = rootView.findViewById(id);
      if (cachePath == null) {
        break missingId;
      }

      id = R.id.setting_cancel_user;
      LeftRightView cancelUser = rootView.findViewById(id);
      if (cancelUser == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      LeftRightView clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      // logOut and policy are plain TextViews, unlike the LeftRightView rows around them, so only
      // TextView methods are available on these fields.
      id = R.id.setting_logOut;
      TextView logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.setting_rate_me;
      LeftRightView rateMe = rootView.findViewById(id);
      if (rateMe == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      ImageButton settingSwitch = rootView.findViewById(id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.setting_version_update;
      LeftRightView versionUpdate = rootView.findViewById(id);
      if (versionUpdate == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView policy = rootView.findViewById(id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.vip_switch;
      ImageButton vipSwitch = rootView.findViewById(id);
      if (vipSwitch == null) {
        break missingId;
      }

      // This line is reached only when every lookup above returned non-null, so every field of the
      // new binding satisfies its NonNull annotation.
      return new SettingBinding((LinearLayout) rootView, eyecareSwitch, logoutCopyRight,
          notificationSwitch, safeView, aboutCourse, addressManager, bindBiz, cachePath, cancelUser,
          clearCache, logOut, rateMe, settingSwitch, versionUpdate, policy, vipSwitch);
    }
    // id holds the id of the failed lookup. getResourceName turns it into package:type/entry form,
    // and the method throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the inflater returns the inflated root, not the parent. That is
    // what lets the cast to LinearLayout in bind succeed even when a parent is given.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received.
    return rootView;
  }
}
