/*
 * Binds a dialog layout rooted in a LinearLayout to five required child views, two RelativeLayouts
 * and three TextViews. inflate builds the tree from the layout resource and hands it to bind,
 * which looks each id up in a fixed order and stops at the first miss. Callers get either a
 * binding whose fields are all non-null or a NullPointerException naming the id that was absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CommunityUserAuthorityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout closeImage;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private CommunityUserAuthorityDialogBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout closeImage, @NonNull RelativeLayout backgroundLayout,
      @NonNull TextView updateButton, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.root = root;
    this.closeImage = closeImage;
    this.backgroundLayout = backgroundLayout;
    this.updateButton = updateButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityUserAuthorityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUserAuthorityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_community_user_authority_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityUserAuthorityDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so if imageClose is found but relBg is not, the
      // break leaves id at R.id.relBg and the message names that view.
      id = R.id.imageClose;
      RelativeLayout closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.relBg;
      RelativeLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnUpdate;
      TextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all five views were found.
      return new CommunityUserAuthorityDialogBinding((LinearLayout) rootView, closeImage,
          backgroundLayout, updateButton, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
