/*
 * Holds typed references to an upgrade dialog layout's root, four required child views, and the
 * root again as rootContainer. Both inflate overloads end in bind, which resolves the children by
 * ID and is the only caller of the private constructor. The first missing child makes bind throw
 * with that ID's resource name instead of returning a binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VersionUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout openEyeCareLayout;

  /**
   * Looked up by the rlroot ID, whereas rootContainer is the root cast directly. The two are the
   * same object only if the root itself carries that ID, since findViewById checks the view itself
   * first.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private VersionUpgradeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelButton,
      @NonNull LinearLayout openEyeCareLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView messageText, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.openEyeCareLayout = openEyeCareLayout;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root only because attachment is false here. Attaching is
    // done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_version_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup's ID, so after a break it names the absent view. Views are
    // checked in the order btCancel, llOpenEyeCare, rlroot, tvMessage.
    missingId: {
      id = R.id.btCancel;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.llOpenEyeCare;
      LinearLayout openEyeCareLayout = rootView.findViewById(id);
      if (openEyeCareLayout == null) {
        break missingId;
      }

      id = R.id.rlroot;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Cast only after all four lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new VersionUpgradeBinding((RelativeLayout) rootView, cancelButton, openEyeCareLayout,
          contentLayout, messageText, rootContainer);
    }
    // Converts the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
