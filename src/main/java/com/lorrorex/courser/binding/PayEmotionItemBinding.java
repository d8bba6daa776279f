/*
 * Pairs the ImageView and TextView of the item_pay_emotion row with its LinearLayout root in one
 * holder whose fields are all final. inflate creates the row and delegates to bind, which resolves
 * both children and throws if either is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PayEmotionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private PayEmotionItemBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayEmotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayEmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that this method decides. When attachToParent is true,
    // the root is added with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pay_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayEmotionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView is checked before textView, so if both were missing the message would name
      // imageView.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      return new PayEmotionItemBinding((LinearLayout) rootView, imageView, textView);
    }
    // Reached only after a break, with id left at the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
