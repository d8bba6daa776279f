/*
 * Wraps the views of R.layout.activity_forcelogin in a holder, including a nested binding for one
 * included sub-layout. inflate creates the tree and delegates to bind. bind looks up four ids in
 * order and throws NullPointerException for the first one that is absent. The included view is
 * then converted by ViewBackgroundVideoViewControlBinding.bind, so building this holder also
 * builds that one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ForceLoginBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final Button btLogin;

  @androidx.annotation.NonNull
  public final Button btRegister;

  @androidx.annotation.NonNull
  public final LinearLayout llForceLogin;

  /**
   * A nested binding, not a view. The views inside the included sub-layout are reached through
   * this object.
   */
  @androidx.annotation.NonNull
  public final ViewBackgroundVideoViewControlBinding productDetailPlayLay;

  private ForceLoginBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull Button btLogin, @androidx.annotation.NonNull Button btRegister,
      @androidx.annotation.NonNull LinearLayout llForceLogin,
      @androidx.annotation.NonNull ViewBackgroundVideoViewControlBinding productDetailPlayLay) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btRegister = btRegister;
    this.llForceLogin = llForceLogin;
    this.productDetailPlayLay = productDetailPlayLay;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ForceLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ForceLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent. The optional
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_forcelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ForceLoginBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports it.
    int id;
    // A failed lookup breaks to the throw after this block, and the last assigned id names the
    // missing view.
    missingId: {
      id = R.id.btLogin;
      Button btLogin = rootView.findViewById(R.id.btLogin);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btRegister;
      Button btRegister = rootView.findViewById(R.id.btRegister);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.llForceLogin;
      LinearLayout llForceLogin = rootView.findViewById(R.id.llForceLogin);
      if (llForceLogin == null) {
        break missingId;
      }

      id = R.id.productDetailPlayLay;
      // Only the included container is found here, typed as a plain View because its concrete
      // class is not needed.
      View productDetailPlayLay = rootView.findViewById(R.id.productDetailPlayLay);
      if (productDetailPlayLay == null) {
        break missingId;
      }
      // Runs only after the container is known to be non-null. Any exception from the nested bind
      // propagates out of this bind unchanged.
      ViewBackgroundVideoViewControlBinding binding_productDetailPlayLay = ViewBackgroundVideoViewControlBinding.bind(productDetailPlayLay);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ForceLoginBinding((RelativeLayout) rootView, btLogin, btRegister, llForceLogin,
          binding_productDetailPlayLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
