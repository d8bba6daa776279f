/*
 * Binds the activity_pay_thirdpay layout to twelve required children under a RelativeLayout root.
 * The children are a submit button, a CommonHeadBar, a divider View, three LinearLayout note and
 * tip containers, a MainListView, and five TextViews. inflate builds the tree and passes its root
 * to bind. bind resolves all twelve ids in the order the fields are declared and builds the
 * binding only if every one is found. A single missing id aborts the whole bind with a
 * NullPointerException naming it. Callers therefore get either a fully populated binding or no
 * binding at all.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.MainListView;

public final class ActivityPayThirdpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CommonHeadBar headBar;

  /**
   * This field is typed as plain View, so any widget type under the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAlipayNote;

  @NonNull
  public final LinearLayout llAlipayTip;

  @NonNull
  public final LinearLayout llAntCreditPayTip;

  /**
   * MainListView is a project class. The lookup fails with ClassCastException if the view found
   * under payChannelList has another type.
   */
  @NonNull
  public final MainListView payChannelList;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvAlipayButton;

  @NonNull
  public final TextView tvAlipayTip;

  @NonNull
  public final TextView tvAlipayTipTitle;

  @NonNull
  public final TextView tvPayTotle;

  private ActivityPayThirdpayBinding(@NonNull RelativeLayout root, @NonNull Button btSubmit,
      @NonNull CommonHeadBar headBar, @NonNull View line, @NonNull LinearLayout llAlipayNote,
      @NonNull LinearLayout llAlipayTip, @NonNull LinearLayout llAntCreditPayTip,
      @NonNull MainListView payChannelList, @NonNull TextView textView16,
      @NonNull TextView tvAlipayButton, @NonNull TextView tvAlipayTip,
      @NonNull TextView tvAlipayTipTitle, @NonNull TextView tvPayTotle) {
    this.root = root;
    this.btSubmit = btSubmit;
    this.headBar = headBar;
    this.line = line;
    this.llAlipayNote = llAlipayNote;
    this.llAlipayTip = llAlipayTip;
    this.llAntCreditPayTip = llAntCreditPayTip;
    this.payChannelList = payChannelList;
    this.textView16 = textView16;
    this.tvAlipayButton = tvAlipayButton;
    this.tvAlipayTip = tvAlipayTip;
    this.tvAlipayTipTitle = tvAlipayTipTitle;
    this.tvPayTotle = tvPayTotle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPayThirdpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayThirdpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching stays a separate step so
    // that bind always sees the layout's root.
    View root = inflater.inflate(R.layout.activity_pay_thirdpay, parent, false);
    // A true attachToParent together with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayThirdpayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, and that order decides which id is reported when several
      // are missing.
      id = R.id.btSubmit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAlipayNote;
      LinearLayout llAlipayNote = rootView.findViewById(id);
      if (llAlipayNote == null) {
        break missingId;
      }

      id = R.id.llAlipayTip;
      LinearLayout llAlipayTip = rootView.findViewById(id);
      if (llAlipayTip == null) {
        break missingId;
      }

      id = R.id.llAntCreditPayTip;
      LinearLayout llAntCreditPayTip = rootView.findViewById(id);
      if (llAntCreditPayTip == null) {
        break missingId;
      }

      id = R.id.payChannelList;
      MainListView payChannelList = rootView.findViewById(id);
      if (payChannelList == null) {
        break missingId;
      }

      // This field is bound from the id textView16, exactly as the layout names it.
      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvAlipayButton;
      TextView tvAlipayButton = rootView.findViewById(id);
      if (tvAlipayButton == null) {
        break missingId;
      }

      id = R.id.tvAlipayTip;
      TextView tvAlipayTip = rootView.findViewById(id);
      if (tvAlipayTip == null) {
        break missingId;
      }

      id = R.id.tvAlipayTipTitle;
      TextView tvAlipayTipTitle = rootView.findViewById(id);
      if (tvAlipayTipTitle == null) {
        break missingId;
      }

      // The last of the twelve lookups is the one for tvPayTotle. Reaching the return below means
      // all twelve children were found.
      id = R.id.tvPayTotle;
      TextView tvPayTotle = rootView.findViewById(id);
      if (tvPayTotle == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityPayThirdpayBinding((RelativeLayout) rootView, btSubmit, headBar, line,
          llAlipayNote, llAlipayTip, llAntCreditPayTip, payChannelList, textView16, tvAlipayButton,
          tvAlipayTip, tvAlipayTipTitle, tvPayTotle);
    }
    // For example, if llAlipayTip and tvPayTotle are both missing, the walk stops at llAlipayTip
    // after four successful lookups, and only llAlipayTip is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
