/*
 * Binds the view_evaluate_content layout, a LinearLayout root holding a content text and a
 * FlexboxLayout for tags. bind finds both children by ID and throws, naming the first one absent.
 * inflate only produces the view and passes it on.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.courser.R;

public final class EvaluateContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Found under R.id.evaluateTag. FlexboxLayout comes from the Google flexbox library, which wraps
   * child views onto new lines as space runs out.
   */
  @NonNull
  public final FlexboxLayout evaluateTag;

  private EvaluateContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull FlexboxLayout evaluateTag) {
    this.rootView = rootView;
    this.content = content;
    this.evaluateTag = evaluateTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_evaluate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so the code after the block
    // reports that exact ID.
    missingId: {
      id = R.id.evaluateContent;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.evaluateTag;
      FlexboxLayout evaluateTag = rootView.findViewById(id);
      if (evaluateTag == null) {
        break missingId;
      }

      return new EvaluateContentBinding((LinearLayout) rootView, content, evaluateTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
