/*
 * Holds typed references to the views of the product_detail_info layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout and
 * then delegates to bind, or from passing an already inflated tree straight to bind. bind looks up
 * seven child views by ID in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find, so every public field is non-null once an instance exists. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout liveAndRecordTimeLayout;

  @NonNull
  public final RelativeLayout startTimeLayout;

  @NonNull
  public final LorrorexTitle productDetailTitle;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView liveAndRecordTimeText;

  @NonNull
  public final View viewLocation;

  /**
   * Private so that instances come only from bind, which has checked each argument first.
   */
  private ProductDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout liveAndRecordTimeLayout, @NonNull RelativeLayout startTimeLayout,
      @NonNull LorrorexTitle productDetailTitle, @NonNull TextView startTimeText, @NonNull TextView subTitle,
      @NonNull TextView liveAndRecordTimeText, @NonNull View viewLocation) {
    this.rootView = rootView;
    this.liveAndRecordTimeLayout = liveAndRecordTimeLayout;
    this.startTimeLayout = startTimeLayout;
    this.productDetailTitle = productDetailTitle;
    this.startTimeText = startTimeText;
    this.subTitle = subTitle;
    this.liveAndRecordTimeText = liveAndRecordTimeText;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the caller's flag; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.product_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a jump out of the labeled block, it holds the ID
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_live_and_record_time;
      RelativeLayout liveAndRecordTimeLayout = rootView.findViewById(R.id.ll_live_and_record_time);
      if (liveAndRecordTimeLayout == null) {
        // Breaking out skips the constructor call and lands on the error path, and the lookups
        // after the failing one never run.
        break missingId;
      }

      id = R.id.ll_start_time_layout;
      RelativeLayout startTimeLayout = rootView.findViewById(R.id.ll_start_time_layout);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.productDetailTitle;
      LorrorexTitle productDetailTitle = rootView.findViewById(R.id.productDetailTitle);
      if (productDetailTitle == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = rootView.findViewById(R.id.start_time_text);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(R.id.subTitle);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_and_record_time;
      TextView liveAndRecordTimeText = rootView.findViewById(R.id.tv_live_and_record_time);
      if (liveAndRecordTimeText == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = rootView.findViewById(R.id.view_location);
      if (viewLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all seven lookups succeed.
      return new ProductDetailInfoBinding((LinearLayout) rootView, liveAndRecordTimeLayout,
          startTimeLayout, productDetailTitle, startTimeText, subTitle, liveAndRecordTimeText,
          viewLocation);
    }
    // Example: if start_time_text is absent, id still equals R.id.start_time_text here, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
