/*
 * Binds the payment address layout, rooted at a LinearLayout, to fifteen typed child views:
 * dividers, containers, buyer text fields, a note editor and a notice text. bind looks up each id
 * in turn, and the labelled block exits at the first null, so the exception names exactly one
 * missing view. The two inflate overloads inflate the layout and hand its root to bind. The
 * resulting fields are final and non-null, because the private constructor is called only after
 * every lookup has passed.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PayAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up under address_bottom_divider. Several fields here drop or rename the prefix of their
   * id, so search for the id and not for the field name when tracing a view in the layout.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout addressExpandIndicatorContainer;

  @NonNull
  public final TextView buyerAddressText;

  @NonNull
  public final RelativeLayout buyerInfoContentContainer;

  @NonNull
  public final LinearLayout buyerNameContainer;

  @NonNull
  public final TextView buyerNameText;

  @NonNull
  public final TextView buyerParentPhoneNumberText;

  @NonNull
  public final TextView buyerPhoneNumberText;

  @NonNull
  public final LinearLayout defaultAddressTagContainer;

  /**
   * The only editable child in this binding. The user's note is read from or written to this view,
   * while tvUserNote is a plain TextView.
   */
  @NonNull
  public final EditText etUserNote;

  /**
   * Looked up under itemview_long_divider, and topDivider under itemview_top_divider, so both ids
   * carry a prefix that the field names leave out.
   */
  @NonNull
  public final View longDivider;

  @NonNull
  public final View topDivider;

  /**
   * Looked up under llNote. notice below comes from tvnotice, and both are other cases where the
   * field name differs from the id.
   */
  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final TextView tvUserNote;

  @NonNull
  public final TextView notice;

  private PayAddressBinding(@NonNull LinearLayout root, @NonNull View bottomDivider,
      @NonNull RelativeLayout addressExpandIndicatorContainer, @NonNull TextView buyerAddressText,
      @NonNull RelativeLayout buyerInfoContentContainer, @NonNull LinearLayout buyerNameContainer,
      @NonNull TextView buyerNameText, @NonNull TextView buyerParentPhoneNumberText,
      @NonNull TextView buyerPhoneNumberText, @NonNull LinearLayout defaultAddressTagContainer,
      @NonNull EditText etUserNote, @NonNull View longDivider, @NonNull View topDivider,
      @NonNull LinearLayout noteContainer, @NonNull TextView tvUserNote, @NonNull TextView notice) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.addressExpandIndicatorContainer = addressExpandIndicatorContainer;
    this.buyerAddressText = buyerAddressText;
    this.buyerInfoContentContainer = buyerInfoContentContainer;
    this.buyerNameContainer = buyerNameContainer;
    this.buyerNameText = buyerNameText;
    this.buyerParentPhoneNumberText = buyerParentPhoneNumberText;
    this.buyerPhoneNumberText = buyerPhoneNumberText;
    this.defaultAddressTagContainer = defaultAddressTagContainer;
    this.etUserNote = etUserNote;
    this.longDivider = longDivider;
    this.topDivider = topDivider;
    this.noteContainer = noteContainer;
    this.tvUserNote = tvUserNote;
    this.notice = notice;
  }

  /**
   * Checks run in the order of the id names. When several views are missing, the one reported is
   * the first by name: if both llNote and tvnotice are absent, the message names llNote.
   */
  @NonNull
  public static PayAddressBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.address_bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.address_expand_indicator_container;
      RelativeLayout addressExpandIndicatorContainer = rootView.findViewById(id);
      if (addressExpandIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.buyer_address_text;
      TextView buyerAddressText = rootView.findViewById(id);
      if (buyerAddressText == null) {
        break missingId;
      }

      id = R.id.buyer_info_content_container;
      RelativeLayout buyerInfoContentContainer = rootView.findViewById(id);
      if (buyerInfoContentContainer == null) {
        break missingId;
      }

      id = R.id.buyer_name_container;
      LinearLayout buyerNameContainer = rootView.findViewById(id);
      if (buyerNameContainer == null) {
        break missingId;
      }

      id = R.id.buyer_name_text;
      TextView buyerNameText = rootView.findViewById(id);
      if (buyerNameText == null) {
        break missingId;
      }

      id = R.id.buyer_parent_phone_number_text;
      TextView buyerParentPhoneNumberText = rootView.findViewById(id);
      if (buyerParentPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.buyer_phone_number_text;
      TextView buyerPhoneNumberText = rootView.findViewById(id);
      if (buyerPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.default_address_tag_container;
      LinearLayout defaultAddressTagContainer = rootView.findViewById(id);
      if (defaultAddressTagContainer == null) {
        break missingId;
      }

      id = R.id.etUserNote;
      EditText etUserNote = rootView.findViewById(id);
      if (etUserNote == null) {
        break missingId;
      }

      id = R.id.itemview_long_divider;
      View longDivider = rootView.findViewById(id);
      if (longDivider == null) {
        break missingId;
      }

      id = R.id.itemview_top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout noteContainer = rootView.findViewById(id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.tvUserNote;
      TextView tvUserNote = rootView.findViewById(id);
      if (tvUserNote == null) {
        break missingId;
      }

      id = R.id.tvnotice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      // Arguments are positional and many share a type (seven TextViews, four LinearLayouts
      // counting the root). Swapping two of them still compiles but points a field at the wrong
      // view, so this order must match the constructor's parameter list.
      return new PayAddressBinding((LinearLayout) rootView, bottomDivider,
          addressExpandIndicatorContainer, buyerAddressText, buyerInfoContentContainer,
          buyerNameContainer, buyerNameText, buyerParentPhoneNumberText, buyerPhoneNumberText,
          defaultAddressTagContainer, etUserNote, longDivider, topDivider, noteContainer,
          tvUserNote, notice);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PayAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only shapes the layout params. The separate addView
    // call runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pay_addressview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
