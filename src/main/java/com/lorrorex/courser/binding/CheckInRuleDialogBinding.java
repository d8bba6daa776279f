/*
 * Binds dialog_bean_mission_check_in_rule to its RelativeLayout root plus a Button, a LinearLayout
 * and a TextView. Both inflate overloads inflate the layout detached and delegate to bind. bind
 * resolves the three children by id in order and fails on the first one missing, so a returned
 * binding always has every field set.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view binding for dialog_bean_mission_check_in_rule
 */
public final class CheckInRuleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout popContainer;

  @NonNull
  public final TextView ruleText;

  private CheckInRuleDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button closeButton,
      @NonNull LinearLayout popContainer, @NonNull TextView ruleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.popContainer = popContainer;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The next step calls addView on it, so a null
    // parent with attachToParent true cannot work.
    View root = inflater.inflate(R.layout.dialog_bean_mission_check_in_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInRuleDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_check_in_close;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_pop;
      LinearLayout popContainer = rootView.findViewById(id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.tv_check_in_rule;
      TextView ruleText = rootView.findViewById(id);
      if (ruleText == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException before any
      // binding is returned.
      return new CheckInRuleDialogBinding((RelativeLayout) rootView, closeButton, popContainer,
          ruleText);
    }
    // Reaching here means a break fired, and id is the view that was absent. For example, a layout
    // lacking R.id.ll_pop yields a message with that resource name, and R.id.tv_check_in_rule is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
