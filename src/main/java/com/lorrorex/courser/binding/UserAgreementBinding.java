/*
 * Binds the view_user_agreement layout, rooted at a LinearLayout, to one CheckBox and two
 * TextViews. Both inflate overloads end in bind, which looks up the three views by ID in order.
 * bind either builds the binding through the private constructor or throws naming the first ID it
 * could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class UserAgreementBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CheckBox registerPhoneProtocolCkb;

  @androidx.annotation.NonNull
  public final TextView registerPhoneProtocolTv;

  @androidx.annotation.NonNull
  public final TextView tvAgree;

  private UserAgreementBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CheckBox registerPhoneProtocolCkb,
      @androidx.annotation.NonNull TextView registerPhoneProtocolTv, @androidx.annotation.NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.registerPhoneProtocolCkb = registerPhoneProtocolCkb;
    this.registerPhoneProtocolTv = registerPhoneProtocolTv;
    this.tvAgree = tvAgree;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserAgreementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserAgreementBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply the root's layout params, while
    // attaching is left to addView; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.view_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserAgreementBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The resource ID register_phone_protoclo_ckb fills the field registerPhoneProtocolCkb.
      // Renaming either one means keeping this lookup in step, since the spellings differ.
      id = R.id.register_phone_protoclo_ckb;
      // A view under this ID that is not a CheckBox throws ClassCastException at this assignment
      // rather than reaching the null check.
      CheckBox registerPhoneProtocolCkb = rootView.findViewById(id);
      if (registerPhoneProtocolCkb == null) {
        break missingId;
      }

      id = R.id.register_phone_protocol_tv;
      TextView registerPhoneProtocolTv = rootView.findViewById(id);
      if (registerPhoneProtocolTv == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast to LinearLayout is
      // the last step that can still fail.
      return new UserAgreementBinding((LinearLayout) rootView, registerPhoneProtocolCkb,
          registerPhoneProtocolTv, tvAgree);
    }
    // For example, if tvAgree is absent, both earlier lookups succeed, id holds R.id.tvAgree, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
