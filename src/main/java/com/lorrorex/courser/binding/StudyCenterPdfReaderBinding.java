/*
 * Binds the activity_studycenter_pdfreader layout: a RelativeLayout root with two Buttons and a
 * PDFView from the pdfviewer library. inflate builds the hierarchy and calls bind, which looks up
 * the three children in order. bind throws on the first absent one, so a returned binding always
 * holds non-null references that stay fixed, since every field is final.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorrorex.courser.R;

public final class StudyCenterPdfReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button shareButton;

  /**
   * Only the view reference is held; loading a document into it is left to whoever uses the
   * binding.
   */
  @NonNull
  public final PDFView pdfView;

  private StudyCenterPdfReaderBinding(@NonNull RelativeLayout rootView, @NonNull Button backButton,
      @NonNull Button shareButton, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attachment follows explicitly, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_studycenter_pdfreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterPdfReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names are not the ids: backButton comes from btback and shareButton from btshare.
      id = R.id.btback;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btshare;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.pdfview;
      // The assignment casts to PDFView, so a view with the pdfview id but another class throws
      // ClassCastException rather than the missing-view error.
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a non-RelativeLayout root, but only after
      // all three lookups have succeeded.
      return new StudyCenterPdfReaderBinding((RelativeLayout) rootView, backButton, shareButton,
          pdfView);
    }
    // If btshare is missing, id still holds R.id.btshare, the message names it, and pdfview is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
