/*
 * Binds the answer-video screen layout, whose only required child is an included sub-layout bound
 * through AnswerVideoContainBinding. inflate inflates the layout detached, adds it to the parent
 * on request and calls bind. bind finds the included view by ID and hands it to the nested
 * binding. If the view is absent, bind throws a NullPointerException naming the ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class AnswerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerVideoContainBinding productDetailPlayLay;

  private AnswerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AnswerVideoContainBinding productDetailPlayLay) {
    this.rootView = rootView;
    this.productDetailPlayLay = productDetailPlayLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The inflater never attaches, so
    // addView adds the root exactly once.
    View root = inflater.inflate(R.layout.activity_answer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productDetailPlayLay;
      View productDetailPlayLay = rootView.findViewById(id);
      if (productDetailPlayLay == null) {
        break missingId;
      }
      // The included layout's children are looked up by the nested binding class, and callers
      // reach them as fields of productDetailPlayLay.
      AnswerVideoContainBinding binding_productDetailPlayLay = AnswerVideoContainBinding.bind(productDetailPlayLay);

      return new AnswerVideoBinding((RelativeLayout) rootView, binding_productDetailPlayLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
