/*
 * Gives typed access to the six child views of the gift grid item layout, whose root is a
 * GiftItemView. Callers either use one of the two inflate overloads, both of which end in bind, or
 * call bind on a view they already hold. bind looks up each child by id in a fixed order and stops
 * at the first one that is missing, naming it in a NullPointerException. Otherwise it returns a
 * binding whose final fields never hold null, because the private constructor is reached only
 * after every lookup has succeeded.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.widget.AlphaDynamicView;
import com.lorrorex.courser.chat.widget.GiftItemView;

public final class GiftItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * GiftItemView so callers need no cast.
   */
  @NonNull
  private final GiftItemView root;

  @NonNull
  public final ImageView selectSign;

  @NonNull
  public final FrameLayout giftGridContainer;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final AlphaDynamicView giftThumb;

  private GiftItemBinding(@NonNull GiftItemView root, @NonNull ImageView selectSign,
      @NonNull FrameLayout giftGridContainer, @NonNull LinearLayout giftContainer,
      @NonNull TextView giftName, @NonNull TextView giftPrice, @NonNull AlphaDynamicView giftThumb) {
    this.root = root;
    this.selectSign = selectSign;
    this.giftGridContainer = giftGridContainer;
    this.giftContainer = giftContainer;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.giftThumb = giftThumb;
  }

  /**
   * rootView is cast to GiftItemView only after all six lookups succeed. A missing child is
   * therefore reported before a root of the wrong type could raise ClassCastException.
   */
  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.sendgiftview_select_sign;
      ImageView selectSign = rootView.findViewById(id);
      if (selectSign == null) {
        break missingId;
      }

      id = R.id.view_giftgridview_container;
      FrameLayout giftGridContainer = rootView.findViewById(id);
      if (giftGridContainer == null) {
        break missingId;
      }

      id = R.id.view_giftgridview_gift_container;
      LinearLayout giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.view_giftgridview_giftname;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.view_giftgridview_giftprice;
      TextView giftPrice = rootView.findViewById(id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.view_giftgridview_giftthumb;
      AlphaDynamicView giftThumb = rootView.findViewById(id);
      if (giftThumb == null) {
        break missingId;
      }

      return new GiftItemBinding((GiftItemView) rootView, selectSign, giftGridContainer,
          giftContainer, giftName, giftPrice, giftThumb);
    }
    // Turns the numeric id left by the break into its full resource name. If only the thumb is
    // absent, for example, the message ends with the name for view_giftgridview_giftthumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params. The root is added separately when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sendgiftgridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public GiftItemView getRoot() {
    return root;
  }
}
