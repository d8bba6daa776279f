/*
 * Gives typed access to the buttons and the tvName text view of the activity_green_dao_demo
 * layout. The inflate overloads build the tree and pass the root to bind, which looks up every
 * child by id in a fixed order and throws at the first one it cannot find. Only a complete lookup
 * reaches the private constructor, so each public field is assigned once and never holds null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class GreenDaoDemoBinding implements ViewBinding {

  /**
   * Same object that bind receives; bind casts it to RelativeLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ascBtn;

  @NonNull
  public final Button delBtn;

  @NonNull
  public final Button delBtn2;

  @NonNull
  public final Button descBtn;

  @NonNull
  public final Button insertBtn;

  @NonNull
  public final Button insertBtn1;

  @NonNull
  public final Button queryBtn;

  @NonNull
  public final TextView tvName;

  private GreenDaoDemoBinding(@NonNull RelativeLayout rootView, @NonNull Button ascBtn,
      @NonNull Button delBtn, @NonNull Button delBtn2, @NonNull Button descBtn,
      @NonNull Button insertBtn, @NonNull Button insertBtn1, @NonNull Button queryBtn,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ascBtn = ascBtn;
    this.delBtn = delBtn;
    this.delBtn2 = delBtn2;
    this.descBtn = descBtn;
    this.insertBtn = insertBtn;
    this.insertBtn1 = insertBtn1;
    this.queryBtn = queryBtn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenDaoDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand, so bind gets the
   * layout root rather than the parent. A true attachToParent with a null parent throws at
   * addView.
   */
  @NonNull
  public static GreenDaoDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_green_dao_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenDaoDemoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it on the failed one: if ascBtn and
    // delBtn are found but delBtn2 is missing, the exception names R.id.delBtn2 and no later
    // button is checked.
    missingId: {
      id = R.id.ascBtn;
      Button ascBtn = rootView.findViewById(id);
      if (ascBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      Button delBtn = rootView.findViewById(id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.delBtn2;
      Button delBtn2 = rootView.findViewById(id);
      if (delBtn2 == null) {
        break missingId;
      }

      id = R.id.descBtn;
      Button descBtn = rootView.findViewById(id);
      if (descBtn == null) {
        break missingId;
      }

      id = R.id.insertBtn;
      Button insertBtn = rootView.findViewById(id);
      if (insertBtn == null) {
        break missingId;
      }

      id = R.id.insertBtn1;
      Button insertBtn1 = rootView.findViewById(id);
      if (insertBtn1 == null) {
        break missingId;
      }

      id = R.id.queryBtn;
      Button queryBtn = rootView.findViewById(id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new GreenDaoDemoBinding((RelativeLayout) rootView, ascBtn, delBtn, delBtn2, descBtn,
          insertBtn, insertBtn1, queryBtn, tvName);
    }
    // Only reached by a break; the numeric id is turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
