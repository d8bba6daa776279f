/*
 * Binds the debug_activity layout to typed fields. inflate builds the tree from that layout and
 * hands its root to bind. bind looks up eleven children: three buttons and the URL field, the head
 * bar, the cover layout, three switches and two labels. It then wraps them with the RelativeLayout
 * root. The fields are public and final, so screen code reads and wires these views directly
 * without further lookups. bind either returns a complete binding or throws, naming the first view
 * it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class DebugActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeEnvironmentButton;

  @NonNull
  public final Button errorLogButton;

  @NonNull
  public final Button webTestButton;

  @NonNull
  public final EditText webUrlEdit;

  /**
   * CommonHeadBar is a view class of this app, so the view at head_bar must be of that class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RelativeLayout debugCover;

  @NonNull
  public final SwitchCompat logPrintSwitch;

  @NonNull
  public final SwitchCompat netExceptionSwitch;

  @NonNull
  public final SwitchCompat viewNameSwitch;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final TextView selectEnvironment;

  private DebugActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button changeEnvironmentButton,
      @NonNull Button errorLogButton, @NonNull Button webTestButton, @NonNull EditText webUrlEdit,
      @NonNull CommonHeadBar headBar, @NonNull RelativeLayout debugCover, @NonNull SwitchCompat logPrintSwitch,
      @NonNull SwitchCompat netExceptionSwitch, @NonNull SwitchCompat viewNameSwitch,
      @NonNull TextView appVersionName, @NonNull TextView selectEnvironment) {
    this.rootView = rootView;
    this.changeEnvironmentButton = changeEnvironmentButton;
    this.errorLogButton = errorLogButton;
    this.webTestButton = webTestButton;
    this.webUrlEdit = webUrlEdit;
    this.headBar = headBar;
    this.debugCover = debugCover;
    this.logPrintSwitch = logPrintSwitch;
    this.netExceptionSwitch = netExceptionSwitch;
    this.viewNameSwitch = viewNameSwitch;
    this.appVersionName = appVersionName;
    this.selectEnvironment = selectEnvironment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching, which leaves placement to whoever
    // adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only supplies layout params for the root. The
    // explicit addView below attaches when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first and breaks out of this block on a null lookup. Control then
    // lands at the throw below with id still naming the failed view.
    missingId: {
      id = R.id.bt_change_environment;
      // findViewById infers its type from the variable, so a view of another class under this ID
      // fails here with ClassCastException rather than with the missing-view message.
      Button changeEnvironmentButton = rootView.findViewById(R.id.bt_change_environment);
      if (changeEnvironmentButton == null) {
        break missingId;
      }

      id = R.id.bt_error_log;
      Button errorLogButton = rootView.findViewById(R.id.bt_error_log);
      if (errorLogButton == null) {
        break missingId;
      }

      id = R.id.bt_web_test;
      Button webTestButton = rootView.findViewById(R.id.bt_web_test);
      if (webTestButton == null) {
        break missingId;
      }

      id = R.id.et_web_url;
      EditText webUrlEdit = rootView.findViewById(R.id.et_web_url);
      if (webUrlEdit == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both head_bar and rl_debug_cover are absent, the error
      // names head_bar, since it is checked first.
      id = R.id.head_bar;
      CommonHeadBar headBar = rootView.findViewById(R.id.head_bar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.rl_debug_cover;
      RelativeLayout debugCover = rootView.findViewById(R.id.rl_debug_cover);
      if (debugCover == null) {
        break missingId;
      }

      id = R.id.switch_log_print;
      SwitchCompat logPrintSwitch = rootView.findViewById(R.id.switch_log_print);
      if (logPrintSwitch == null) {
        break missingId;
      }

      id = R.id.switch_net_exception_show;
      SwitchCompat netExceptionSwitch = rootView.findViewById(R.id.switch_net_exception_show);
      if (netExceptionSwitch == null) {
        break missingId;
      }

      id = R.id.switch_view_name_show;
      SwitchCompat viewNameSwitch = rootView.findViewById(R.id.switch_view_name_show);
      if (viewNameSwitch == null) {
        break missingId;
      }

      id = R.id.tv_app_version_name;
      TextView appVersionName = rootView.findViewById(R.id.tv_app_version_name);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.tv_select_environment;
      TextView selectEnvironment = rootView.findViewById(R.id.tv_select_environment);
      if (selectEnvironment == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast then needs the root itself to be
      // a RelativeLayout.
      return new DebugActivityBinding((RelativeLayout) rootView, changeEnvironmentButton,
          errorLogButton, webTestButton, webUrlEdit, headBar, debugCover, logPrintSwitch,
          netExceptionSwitch, viewNameSwitch, appVersionName, selectEnvironment);
    }
    // Turns the numeric ID into its package:type/entry name, such as one ending in
    // id/bt_error_log, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
