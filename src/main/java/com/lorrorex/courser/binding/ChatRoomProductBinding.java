/*
 * Binds the chat room product card layout to typed view references. inflate builds the
 * view_chat_room_product layout and hands its root to bind, which looks up eight child views by id
 * and stops at the first one that is absent. The private constructor only stores what bind found,
 * so an instance exists only when all eight views are present in one tree. Callers either inflate
 * a fresh card or bind a view already built from that layout, then use the public fields and add
 * getRoot to the screen.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.courser.R;

public final class ChatRoomProductBinding implements ViewBinding {
  /**
   * The outer RelativeLayout of the card. bind casts the passed view to this type, so a root of
   * any other class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductRush;

  @NonNull
  public final LinearLayout llProductTeacher;

  @NonNull
  public final TextView tvProductClassCount;

  @NonNull
  public final TextView tvProductOriginPrice;

  @NonNull
  public final TextView tvProductRealPrice;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvProductValidDate;

  @NonNull
  public final FlexboxLayout viewProductTag;

  private ChatRoomProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProductRush,
      @NonNull LinearLayout llProductTeacher, @NonNull TextView tvProductClassCount,
      @NonNull TextView tvProductOriginPrice, @NonNull TextView tvProductRealPrice,
      @NonNull TextView tvProductTitle, @NonNull TextView tvProductValidDate,
      @NonNull FlexboxLayout viewProductTag) {
    this.rootView = rootView;
    this.ivProductRush = ivProductRush;
    this.llProductTeacher = llProductTeacher;
    this.tvProductClassCount = tvProductClassCount;
    this.tvProductOriginPrice = tvProductOriginPrice;
    this.tvProductRealPrice = tvProductRealPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvProductValidDate = tvProductValidDate;
    this.viewProductTag = viewProductTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the card is built without parent layout params and
    // the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach on, inflate would return the parent
    // rather than the new root, and bind would then search the wrong view. The parent only
    // supplies layout params here, and addView attaches the root once. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_chat_room_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // Each lookup stores id before searching, so after a break id still holds the view that came
    // back null. Example: in a layout lacking tv_product_title, five lookups succeed, the sixth
    // breaks, and the message ends with a name of the form package:id/tv_product_title.
    missingId: {
      id = R.id.iv_product_rush;
      ImageView ivProductRush = rootView.findViewById(id);
      if (ivProductRush == null) {
        break missingId;
      }

      id = R.id.ll_product_teacher;
      LinearLayout llProductTeacher = rootView.findViewById(id);
      if (llProductTeacher == null) {
        break missingId;
      }

      id = R.id.tv_product_class_count;
      TextView tvProductClassCount = rootView.findViewById(id);
      if (tvProductClassCount == null) {
        break missingId;
      }

      id = R.id.tv_product_origin_price;
      TextView tvProductOriginPrice = rootView.findViewById(id);
      if (tvProductOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_real_price;
      TextView tvProductRealPrice = rootView.findViewById(id);
      if (tvProductRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_valid_date;
      TextView tvProductValidDate = rootView.findViewById(id);
      if (tvProductValidDate == null) {
        break missingId;
      }

      id = R.id.view_product_tag;
      FlexboxLayout viewProductTag = rootView.findViewById(id);
      if (viewProductTag == null) {
        break missingId;
      }

      return new ChatRoomProductBinding((RelativeLayout) rootView, ivProductRush, llProductTeacher,
          tvProductClassCount, tvProductOriginPrice, tvProductRealPrice, tvProductTitle,
          tvProductValidDate, viewProductTag);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // names a layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
