/*
 * Binds the views of the balance screen layout to typed fields: two buttons, the head bar, an
 * image, a divider, an info container and three text views. The inflate overloads inflate the
 * layout and pass its root to bind. bind can also be used directly on an existing root. bind
 * resolves each id in turn and either returns a complete binding or throws, naming the first id
 * not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class MyBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAddRecharge;

  @NonNull
  public final Button btTrans;

  @NonNull
  public final CommonHeadBar headBar;

  /**
   * Filled from the id imageView6, not from an id named image. Renaming this field does not affect
   * the lookup.
   */
  @NonNull
  public final ImageView image;

  /**
   * Filled from the id line.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from the id linearLayout2.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Filled from the id textView14.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView note;

  /**
   * Filled from the id tvbalance. The field's case differs from the id's.
   */
  @NonNull
  public final TextView balance;

  private MyBalanceBinding(@NonNull RelativeLayout rootView, @NonNull Button btAddRecharge,
      @NonNull Button btTrans, @NonNull CommonHeadBar headBar, @NonNull ImageView image,
      @NonNull View divider, @NonNull LinearLayout infoLayout, @NonNull TextView title,
      @NonNull TextView note, @NonNull TextView balance) {
    this.rootView = rootView;
    this.btAddRecharge = btAddRecharge;
    this.btTrans = btTrans;
    this.headBar = headBar;
    this.image = image;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.title = title;
    this.note = note;
    this.balance = balance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, and parent only supplies layout
    // parameters. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null jumps out of this block with id unchanged. Only the first
    // missing view, in the order below, appears in the error.
    missingId: {
      id = R.id.btAddRecharge;
      Button btAddRecharge = rootView.findViewById(id);
      if (btAddRecharge == null) {
        break missingId;
      }

      id = R.id.btTrans;
      Button btTrans = rootView.findViewById(id);
      if (btTrans == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvbalance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. Otherwise
      // ClassCastException is thrown after all nine lookups have succeeded.
      return new MyBalanceBinding((RelativeLayout) rootView, btAddRecharge, btTrans, headBar, image,
          divider, infoLayout, title, note, balance);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
