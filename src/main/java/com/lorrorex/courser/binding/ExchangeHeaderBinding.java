/*
 * Binds the exchange header layout: a ConstraintLayout holding a title TextView and two plain
 * Views for the left and right lines. inflate creates the tree detached, attaches it only on
 * request, and hands it to bind. bind looks up all three children in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class ExchangeHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView exTitleTV;

  @androidx.annotation.NonNull
  public final View lineLeft;

  @androidx.annotation.NonNull
  public final View lineRight;

  private ExchangeHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView exTitleTV, @androidx.annotation.NonNull View lineLeft,
      @androidx.annotation.NonNull View lineRight) {
    this.rootView = rootView;
    this.exTitleTV = exTitleTV;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ExchangeHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ExchangeHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind always receives the header's own ConstraintLayout.
    // The optional addView happens after inflation.
    View root = inflater.inflate(R.layout.exchange_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ExchangeHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exTitleTV;
      TextView exTitleTV = rootView.findViewById(id);
      if (exTitleTV == null) {
        break missingId;
      }

      // lineLeft and lineRight are typed as plain View, so a view of any class at these IDs passes
      // the lookup.
      id = R.id.lineLeft;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.lineRight;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ExchangeHeaderBinding((ConstraintLayout) rootView, exTitleTV, lineLeft, lineRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
