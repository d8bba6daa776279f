/*
 * Binds the activity_mylexue_userinfo_update_nick layout to its input container, head bar and
 * input field through the usual inflate-then-bind flow. bind looks up three ids in order and
 * throws a NullPointerException naming the first one not found, and the root must be a
 * RelativeLayout. This binding's head bar is typed as HeadBar, not CommonHeadBar.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;

/**
 * 个人信息 修改昵称 活动
 */
public final class ActivityMylexueUserinfoUpdateNickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nicknameInputContainer;

  @NonNull
  public final HeadBar headBar;

  /**
   * Typed as EditTextWithDel, so a view of another class under R.id.tvUserNickInput makes bind
   * throw ClassCastException instead of returning.
   */
  @NonNull
  public final EditTextWithDel nicknameInput;

  private ActivityMylexueUserinfoUpdateNickBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nicknameInputContainer, @NonNull HeadBar headBar,
      @NonNull EditTextWithDel nicknameInput) {
    this.rootView = rootView;
    this.nicknameInputContainer = nicknameInputContainer;
    this.headBar = headBar;
    this.nicknameInput = nicknameInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylexueUserinfoUpdateNickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylexueUserinfoUpdateNickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mylexue_userinfo_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylexueUserinfoUpdateNickBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Field names here differ from their ids: nicknameInputContainer reads
      // nikename_input_container, headBar reads register_supply_headbar and nicknameInput reads
      // tvUserNickInput. A missing-view message names those ids.
      id = R.id.nikename_input_container;
      RelativeLayout nicknameInputContainer = rootView.findViewById(id);
      if (nicknameInputContainer == null) {
        break missingId;
      }

      id = R.id.register_supply_headbar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.tvUserNickInput;
      EditTextWithDel nicknameInput = rootView.findViewById(id);
      if (nicknameInput == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast on rootView is the last check and
      // throws ClassCastException for a root of another type.
      return new ActivityMylexueUserinfoUpdateNickBinding((RelativeLayout) rootView,
          nicknameInputContainer, headBar, nicknameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
