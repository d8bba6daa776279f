/*
 * Inflates view_mine_privilege, or binds an existing LinearLayout root, and keeps the three
 * SimpleDraweeView children found by id as final fields. bind resolves the ids in the order one,
 * three, two, so when several are absent the exception names the earliest in that order.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class MinePrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView privilegeOne;

  @NonNull
  public final SimpleDraweeView privilegeThree;

  @NonNull
  public final SimpleDraweeView privilegeTwo;

  /**
   * Arguments are positional in lookup order (one, three, two), not numeric order; swapping two of
   * them would bind the wrong views without any error.
   */
  private MinePrivilegeBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView privilegeOne,
      @NonNull SimpleDraweeView privilegeThree, @NonNull SimpleDraweeView privilegeTwo) {
    this.root = root;
    this.privilegeOne = privilegeOne;
    this.privilegeThree = privilegeThree;
    this.privilegeTwo = privilegeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MinePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.view_mine_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privilege_one;
      SimpleDraweeView privilegeOne = rootView.findViewById(id);
      if (privilegeOne == null) {
        break missingId;
      }

      id = R.id.privilege_three;
      SimpleDraweeView privilegeThree = rootView.findViewById(id);
      if (privilegeThree == null) {
        break missingId;
      }

      id = R.id.privilege_two;
      SimpleDraweeView privilegeTwo = rootView.findViewById(id);
      if (privilegeTwo == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new MinePrivilegeBinding((LinearLayout) rootView, privilegeOne, privilegeThree,
          privilegeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
