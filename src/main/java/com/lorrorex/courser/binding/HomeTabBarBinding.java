/*
 * Gives typed access to a bottom tab bar made of three tabs, each a container holding an icon and
 * a title, plus two plain View children. The inflate overloads inflate view_hometabbar and hand
 * the result to bind. bind resolves all eleven children in a fixed order and either returns a
 * fully filled binding or throws naming the first missing id. The references are captured once and
 * never refreshed, so a caller that rebuilds the view tree must bind again.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class HomeTabBarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * line and redMsgView are typed only as View, so any widget-specific call on them needs a cast.
   */
  @androidx.annotation.NonNull
  public final View line;

  @androidx.annotation.NonNull
  public final View redMsgView;

  /**
   * Each tab is kept as three fields: its container, and the icon and title inside it. The field
   * names differ from the layout ids, and bind maps them one by one.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout homeTab;

  /**
   * The icons are Fresco SimpleDraweeView instances, so callers supply images through that library
   * rather than as plain ImageView content.
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView homeIcon;

  @androidx.annotation.NonNull
  public final TextView homeTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout meTab;

  @androidx.annotation.NonNull
  public final SimpleDraweeView meIcon;

  @androidx.annotation.NonNull
  public final TextView meTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout studyCenterTab;

  @androidx.annotation.NonNull
  public final SimpleDraweeView studyCenterIcon;

  @androidx.annotation.NonNull
  public final TextView studyCenterTitle;

  /**
   * Private, so every instance comes from bind after all eleven lookups have returned non-null
   * views.
   */
  private HomeTabBarBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View line, @androidx.annotation.NonNull View redMsgView,
      @androidx.annotation.NonNull RelativeLayout homeTab,
      @androidx.annotation.NonNull SimpleDraweeView homeIcon,
      @androidx.annotation.NonNull TextView homeTitle, @androidx.annotation.NonNull RelativeLayout meTab,
      @androidx.annotation.NonNull SimpleDraweeView meIcon,
      @androidx.annotation.NonNull TextView meTitle,
      @androidx.annotation.NonNull RelativeLayout studyCenterTab,
      @androidx.annotation.NonNull SimpleDraweeView studyCenterIcon,
      @androidx.annotation.NonNull TextView studyCenterTitle) {
    this.rootView = rootView;
    this.line = line;
    this.redMsgView = redMsgView;
    this.homeTab = homeTab;
    this.homeIcon = homeIcon;
    this.homeTitle = homeTitle;
    this.meTab = meTab;
    this.meIcon = meIcon;
    this.meTitle = meTitle;
    this.studyCenterTab = studyCenterTab;
    this.studyCenterIcon = studyCenterIcon;
    this.studyCenterTitle = studyCenterTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeTabBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeTabBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that suitable layout params are built. The view is added below,
    // and only when attachToParent is true; in that case parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_hometabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeTabBarBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out of this block on null, so the error path below
    // always reports the id of the lookup that failed.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.redMsgView;
      View redMsgView = rootView.findViewById(id);
      if (redMsgView == null) {
        break missingId;
      }

      // Each tab container is checked before its icon and title. If a whole tab is absent, the
      // error therefore names the container id rather than a child id.
      id = R.id.view_shared_tabbar_home;
      RelativeLayout homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_home_icon;
      SimpleDraweeView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_home_title;
      TextView homeTitle = rootView.findViewById(id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_me;
      RelativeLayout meTab = rootView.findViewById(id);
      if (meTab == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_me_icon;
      SimpleDraweeView meIcon = rootView.findViewById(id);
      if (meIcon == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_me_title;
      TextView meTitle = rootView.findViewById(id);
      if (meTitle == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_studycenter;
      RelativeLayout studyCenterTab = rootView.findViewById(id);
      if (studyCenterTab == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_studycenter_icon;
      SimpleDraweeView studyCenterIcon = rootView.findViewById(id);
      if (studyCenterIcon == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_studycenter_title;
      TextView studyCenterTitle = rootView.findViewById(id);
      if (studyCenterTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A root of another type throws
      // ClassCastException, and this happens only after every lookup has succeeded.
      return new HomeTabBarBinding((RelativeLayout) rootView, line, redMsgView, homeTab, homeIcon,
          homeTitle, meTab, meIcon, meTitle, studyCenterTab, studyCenterIcon, studyCenterTitle);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing home title
    // gives a message ending in id/view_shared_tabbar_home_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
