/*
 * Binds activity_userlogin, a RelativeLayout root holding a NoScrollHorizontalViewPager, two
 * ImageViews and a LinearLayout, each exposed as a public final field. inflate builds the tree and
 * passes it to bind. bind resolves the four ids in order and throws on the first one absent, so
 * any instance it returns has every view present.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;

public final class UserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed to the custom pager class, so the view under a_user_login_rl_viewpager must
   * be that class or one derived from it.
   */
  @NonNull
  public final NoScrollHorizontalViewPager loginViewPager;

  @NonNull
  public final ImageView weixinIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private UserLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollHorizontalViewPager loginViewPager, @NonNull ImageView weixinIcon,
      @NonNull ImageView backIcon, @NonNull LinearLayout backLayout) {
    this.rootView = rootView;
    this.loginViewPager = loginViewPager;
    this.weixinIcon = weixinIcon;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a given parent only supplies layout params, and the addView
    // below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_userlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.a_user_login_rl_viewpager;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment, not the missing-view error.
      NoScrollHorizontalViewPager loginViewPager = rootView.findViewById(id);
      if (loginViewPager == null) {
        break missingId;
      }

      id = R.id.a_user_login_rl_weixin;
      ImageView weixinIcon = rootView.findViewById(id);
      if (weixinIcon == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.login_back_lay;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout and runs only after all four
      // lookups have succeeded.
      return new UserLoginBinding((RelativeLayout) rootView, loginViewPager, weixinIcon, backIcon,
          backLayout);
    }
    // id holds the id assigned just before the failed check. If login_back is missing,
    // login_back_lay is never searched and login_back is what the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
