/*
 * Gives typed access to the views of the view_tabbar layout: a divider, a message marker and four
 * tab groups, each with a RelativeLayout container, a SimpleDraweeView icon and a TextView title.
 * The inflate overloads create the layout and pass its root to bind, which resolves all fourteen
 * children by id in a fixed order, casts the root to RelativeLayout and calls the private
 * constructor. The constructor is reached only after every lookup succeeds, so every field is
 * non-null on any instance.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class TabbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.line, not an id named divider.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from R.id.redMsgView and typed as a plain View.
   */
  @NonNull
  public final View redMsg;

  /**
   * The community center tab group follows the same three-part pattern as home, me and
   * studyCenter: container, icon, title.
   */
  @NonNull
  public final RelativeLayout communityCenter;

  @NonNull
  public final SimpleDraweeView communityCenterIcon;

  @NonNull
  public final TextView communityCenterTitle;

  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final SimpleDraweeView homeIcon;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final RelativeLayout me;

  @NonNull
  public final SimpleDraweeView meIcon;

  @NonNull
  public final TextView meTitle;

  @NonNull
  public final RelativeLayout studyCenter;

  @NonNull
  public final SimpleDraweeView studyCenterIcon;

  @NonNull
  public final TextView studyCenterTitle;

  private TabbarBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View redMsg, @NonNull RelativeLayout communityCenter,
      @NonNull SimpleDraweeView communityCenterIcon, @NonNull TextView communityCenterTitle,
      @NonNull RelativeLayout home, @NonNull SimpleDraweeView homeIcon, @NonNull TextView homeTitle,
      @NonNull RelativeLayout me, @NonNull SimpleDraweeView meIcon, @NonNull TextView meTitle,
      @NonNull RelativeLayout studyCenter, @NonNull SimpleDraweeView studyCenterIcon,
      @NonNull TextView studyCenterTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.redMsg = redMsg;
    this.communityCenter = communityCenter;
    this.communityCenterIcon = communityCenterIcon;
    this.communityCenterTitle = communityCenterTitle;
    this.home = home;
    this.homeIcon = homeIcon;
    this.homeTitle = homeTitle;
    this.me = me;
    this.meIcon = meIcon;
    this.meTitle = meTitle;
    this.studyCenter = studyCenter;
    this.studyCenterIcon = studyCenterIcon;
    this.studyCenterTitle = studyCenterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and its layout_ attributes wait for whoever
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind always receives the tab bar root. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each of the fourteen steps stores its id first; a break leaves id at the view that failed
      // and no later id is searched.
      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.redMsgView;
      View redMsg = rootView.findViewById(id);
      if (redMsg == null) {
        break missingId;
      }

      // From here the ids follow view_shared_tabbar_<tab>, then _icon and _title, in the order
      // community center, home, me, studycenter, which is also the order the fields are filled.
      id = R.id.view_shared_tabbar_community_center;
      RelativeLayout communityCenter = rootView.findViewById(id);
      if (communityCenter == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_community_center_icon;
      SimpleDraweeView communityCenterIcon = rootView.findViewById(id);
      if (communityCenterIcon == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_community_center_title;
      TextView communityCenterTitle = rootView.findViewById(id);
      if (communityCenterTitle == null) {
        break missingId;
      }

      id = R.id.view_shared_tabbar_home;
      RelativeLayout home = rootView.findViewById(id);
      if (home == null) {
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
      RelativeLayout me = rootView.findViewById(id);
      if (me == null) {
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

      // The study center ids spell the tab as studycenter while the fields use studyCenter.
      id = R.id.view_shared_tabbar_studycenter;
      RelativeLayout studyCenter = rootView.findViewById(id);
      if (studyCenter == null) {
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new TabbarBinding((RelativeLayout) rootView, divider, redMsg, communityCenter,
          communityCenterIcon, communityCenterTitle, home, homeIcon, homeTitle, me, meIcon,
          meTitle, studyCenter, studyCenterIcon, studyCenterTitle);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
