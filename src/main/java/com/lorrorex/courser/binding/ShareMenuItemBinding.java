/*
 * Wraps an inflated share-menu item holding a SocializeImageView from the umeng share library and
 * a TextView. The inflate overloads create the item and pass it to bind. bind looks up the image
 * first and the text second, and throws a NullPointerException naming the first missing id. Only
 * when both are found does it build the binding around the LinearLayout root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.umeng.socialize.shareboard.SocializeImageView;

public final class ShareMenuItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SocializeImageView shareImage;

  @NonNull
  public final TextView shareText;

  private ShareMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull SocializeImageView shareImage, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here, and attaching is done separately so bind
    // always receives the new item.
    View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
    // Setting the flag true with a null parent fails at addView, so a parent must be given
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMenuItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      id = R.id.socialize_image_view;
      SocializeImageView shareImage = rootView.findViewById(R.id.socialize_image_view);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.socialize_text_view;
      TextView shareText = rootView.findViewById(R.id.socialize_text_view);
      if (shareText == null) {
        break missingId;
      }

      // Requires a LinearLayout root, and a root of another type throws ClassCastException.
      return new ShareMenuItemBinding((LinearLayout) rootView, shareImage, shareText);
    }
    // id names the lookup that failed. If only socialize_text_view is missing, the image lookup
    // has already passed and the message names socialize_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
