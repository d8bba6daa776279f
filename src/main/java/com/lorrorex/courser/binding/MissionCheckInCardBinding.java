/*
 * Binds the seven views of the view_bean_mission_check_in_card layout, which is inflated directly
 * into a caller-supplied parent rather than kept as its own subtree. The binding's root is that
 * parent, typed only as View, so getRoot returns the container the card was inflated into. bind
 * checks the seven ids in turn and throws, naming the first one that is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MissionCheckInCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkInRuleIcon;

  @NonNull
  public final LinearLayout checkInRuleContainer;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView checkInDaysWeekly;

  @NonNull
  public final TextView checkInDes;

  @NonNull
  public final TextView checkInShowPic;

  @NonNull
  public final TextView checkInTitle;

  private MissionCheckInCardBinding(@NonNull View rootView, @NonNull ImageView checkInRuleIcon,
      @NonNull LinearLayout checkInRuleContainer, @NonNull RecyclerView detailList,
      @NonNull TextView checkInDaysWeekly, @NonNull TextView checkInDes,
      @NonNull TextView checkInShowPic, @NonNull TextView checkInTitle) {
    this.rootView = rootView;
    this.checkInRuleIcon = checkInRuleIcon;
    this.checkInRuleContainer = checkInRuleContainer;
    this.detailList = detailList;
    this.checkInDaysWeekly = checkInDaysWeekly;
    this.checkInDes = checkInDes;
    this.checkInShowPic = checkInShowPic;
    this.checkInTitle = checkInTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionCheckInCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails early with the
    // parameter name instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are inflated straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.view_bean_mission_check_in_card, parent);
    // The lookups run over the whole parent, so they cover any views the parent already held as
    // well as the ones just added.
    return bind(parent);
  }

  @NonNull
  public static MissionCheckInCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early keeps id pointing at the view that was not found, which the code
    // after the block reports.
    missingId: {
      id = R.id.iv_mission_check_in_rule;
      ImageView checkInRuleIcon = rootView.findViewById(id);
      if (checkInRuleIcon == null) {
        break missingId;
      }

      id = R.id.ll_mission_check_in_rule_container;
      LinearLayout checkInRuleContainer = rootView.findViewById(id);
      if (checkInRuleContainer == null) {
        break missingId;
      }

      id = R.id.rv_mission_check_in_detail;
      // Any view under this id must be a RecyclerView; a view of another class fails with
      // ClassCastException when the generic findViewById result is assigned here.
      RecyclerView detailList = rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.tv_check_in_days_weekly;
      TextView checkInDaysWeekly = rootView.findViewById(id);
      if (checkInDaysWeekly == null) {
        break missingId;
      }

      id = R.id.tv_mission_check_in_des;
      TextView checkInDes = rootView.findViewById(id);
      if (checkInDes == null) {
        break missingId;
      }

      id = R.id.tv_mission_check_in_show_pic;
      TextView checkInShowPic = rootView.findViewById(id);
      if (checkInShowPic == null) {
        break missingId;
      }

      id = R.id.tv_mission_check_in_title;
      TextView checkInTitle = rootView.findViewById(id);
      if (checkInTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View, unlike bindings that require
      // a specific layout class at the root.
      return new MissionCheckInCardBinding(rootView, checkInRuleIcon, checkInRuleContainer,
          detailList, checkInDaysWeekly, checkInDes, checkInShowPic, checkInTitle);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
