/*
 * Wraps the R.layout.activity_my_refundcommit tree in a binding whose root is a RelativeLayout and
 * whose thirteen public fields are child views. These include an EditText, a Button, a
 * CommonHeadBar and two ImageViews around a TextView under order_buy_number_adjust ids. Callers
 * obtain an instance only through inflate or bind, and inflate always finishes by calling bind on
 * the inflated root. bind checks the thirteen ids one after another and either constructs with all
 * of them or throws a NullPointerException naming the first absent id. The fields are final, so a
 * binding keeps pointing at the views found at bind time.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class MyRefundCommitBinding implements ViewBinding {
  /**
   * Private and final, returned through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final LinearLayout countLL;

  @NonNull
  public final EditText etRes;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final ImageView orderBuyNumberAdjustAdd;

  @NonNull
  public final LinearLayout orderBuyNumberAdjustContainer;

  @NonNull
  public final ImageView orderBuyNumberAdjustMinus;

  @NonNull
  public final TextView orderBuyNumberAdjustNumText;

  /**
   * Separate from the root field. findViewById checks the view it is called on before its
   * children, so if the root itself carried this id this field would be the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Only bind calls this. Argument order must follow the parameter list exactly, because seven
   * parameters are TextView-compatible (an EditText is also a TextView), and a misordered call
   * would compile and quietly bind the wrong widgets.
   */
  private MyRefundCommitBinding(@NonNull RelativeLayout rootView, @NonNull Button btCommit,
      @NonNull LinearLayout countLL, @NonNull EditText etRes, @NonNull CommonHeadBar headBar,
      @NonNull ImageView orderBuyNumberAdjustAdd,
      @NonNull LinearLayout orderBuyNumberAdjustContainer,
      @NonNull ImageView orderBuyNumberAdjustMinus,
      @NonNull TextView orderBuyNumberAdjustNumText, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvNote,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.countLL = countLL;
    this.etRes = etRes;
    this.headBar = headBar;
    this.orderBuyNumberAdjustAdd = orderBuyNumberAdjustAdd;
    this.orderBuyNumberAdjustContainer = orderBuyNumberAdjustContainer;
    this.orderBuyNumberAdjustMinus = orderBuyNumberAdjustMinus;
    this.orderBuyNumberAdjustNumText = orderBuyNumberAdjustNumText;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvNote = tvNote;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRefundCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes yield no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRefundCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_my_refundcommit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRefundCommitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the constructor
    // call. Lookups run in field order, so at most one missing id is ever reported.
    missingId: {
      id = R.id.btCommit;
      Button btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.countLL;
      LinearLayout countLL = rootView.findViewById(id);
      if (countLL == null) {
        break missingId;
      }

      id = R.id.etRes;
      EditText etRes = rootView.findViewById(id);
      if (etRes == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // The three order_buy_number_adjust lookups and the container are checked in this order, so
      // if the add and minus icons are both gone, the add icon is the one named.
      id = R.id.order_buy_number_adjust_add;
      ImageView orderBuyNumberAdjustAdd = rootView.findViewById(id);
      if (orderBuyNumberAdjustAdd == null) {
        break missingId;
      }

      id = R.id.order_buy_number_adjust_container;
      LinearLayout orderBuyNumberAdjustContainer = rootView.findViewById(id);
      if (orderBuyNumberAdjustContainer == null) {
        break missingId;
      }

      id = R.id.order_buy_number_adjust_minus;
      ImageView orderBuyNumberAdjustMinus = rootView.findViewById(id);
      if (orderBuyNumberAdjustMinus == null) {
        break missingId;
      }

      id = R.id.order_buy_number_adjust_num_text;
      TextView orderBuyNumberAdjustNumText = rootView.findViewById(id);
      if (orderBuyNumberAdjustNumText == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new MyRefundCommitBinding((RelativeLayout) rootView, btCommit, countLL, etRes, headBar,
          orderBuyNumberAdjustAdd, orderBuyNumberAdjustContainer, orderBuyNumberAdjustMinus,
          orderBuyNumberAdjustNumText, relativeLayout, textView, textView2, tvNote, tvTextNum);
    }
    // For example, if only tvTextNum is absent, twelve lookups succeed and the message names
    // tvTextNum's full resource name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
