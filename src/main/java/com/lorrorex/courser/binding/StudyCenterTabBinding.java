/*
 * Binds the layout_tab_studycenter_custom layout, a RelativeLayout root holding an icon ImageView
 * and a title TextView inside a nested RelativeLayout. inflate creates the tree and passes it to
 * bind. bind resolves the three children once, in order, and throws on the first one that is
 * missing. The resulting fields let a tab's icon and title be updated without further lookups.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class StudyCenterTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  /**
   * A separate nested RelativeLayout found by ID; unlike containers bound from the root, it is not
   * the root view itself.
   */
  @NonNull
  public final RelativeLayout tabTitleLayout;

  private StudyCenterTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle, @NonNull RelativeLayout tabTitleLayout) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.tabTitleLayout = tabTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the branch below, which
    // dereferences parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tab_studycenter_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterTabBinding bind(@NonNull View rootView) {
    // Lookups search the whole subtree in field order. For example, a layout missing both
    // iv_tab_icon and tv_tab_title reports only iv_tab_icon.
    ImageView tabIcon = rootView.findViewById(R.id.iv_tab_icon);
    if (tabIcon == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.iv_tab_icon));
    }

    TextView tabTitle = rootView.findViewById(R.id.tv_tab_title);
    if (tabTitle == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_tab_title));
    }

    // The result is cast to RelativeLayout on assignment, so if tv_tab_title_ll names another view
    // type, bind throws ClassCastException instead of the missing-view error.
    RelativeLayout tabTitleLayout = rootView.findViewById(R.id.tv_tab_title_ll);
    if (tabTitleLayout == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_tab_title_ll));
    }

    // The root cast happens last and throws ClassCastException if the given root is not a
    // RelativeLayout.
    return new StudyCenterTabBinding((RelativeLayout) rootView, tabIcon, tabTitle, tabTitleLayout);
  }
}
