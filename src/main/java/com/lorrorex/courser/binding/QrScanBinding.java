/*
 * Binds activity_qr to typed references for its RelativeLayout root, a CheckBox and a
 * DecoratedBarcodeView. The inflate overloads create the tree and pass it to bind, which looks up
 * the two children by id and throws if either is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lorrorex.courser.R;

/**
 * A view binding for activity_qr
 */
public final class QrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  private QrScanBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbFlash,
      @NonNull DecoratedBarcodeView barcodeView) {
    this.rootView = rootView;
    this.cbFlash = cbFlash;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. addView below attaches the view, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_flash;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = R.id.dbv;
      DecoratedBarcodeView barcodeView = rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new QrScanBinding((RelativeLayout) rootView, cbFlash, barcodeView);
    }
    // For example, with R.id.cb_flash present and R.id.dbv missing, the message carries the
    // resource name of R.id.dbv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
