/*
 * Binds the view_fragment_mine_line_item layout, whose views are inflated straight into a
 * caller-supplied parent. The parent then serves as the binding's root, and bind locates the icon,
 * indicator and text by ID beneath it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MineLineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView messageIndicator;

  @NonNull
  public final TextView messageText;

  private MineLineItemBinding(@NonNull View rootView, @NonNull ImageView messageIcon,
      @NonNull ImageView messageIndicator, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.messageIndicator = messageIndicator;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLineItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails fast with
    // a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The lookups therefore run
    // on parent, and getRoot later returns the parent itself rather than a separate layout root.
    inflater.inflate(R.layout.view_fragment_mine_line_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MineLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageIV;
      ImageView messageIcon = rootView.findViewById(R.id.messageIV);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageIndicator;
      ImageView messageIndicator = rootView.findViewById(R.id.messageIndicator);
      if (messageIndicator == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageText = rootView.findViewById(R.id.messageTV);
      if (messageText == null) {
        break missingId;
      }

      // No cast is applied because the root is stored as a plain View, so any view type is
      // accepted as the root.
      return new MineLineItemBinding(rootView, messageIcon, messageIndicator, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
