/*
 * Binds the knowledge_classinfo_item layout: a LinearLayout root holding a RadioButton, a title
 * TextView and a plain line View. inflate creates the tree and passes it to bind. bind resolves
 * the three children in a fixed order and builds the binding only when all of them exist.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class KnowledgeClassInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton chooseRadio;

  @NonNull
  public final TextView titleText;

  /**
   * Held as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  private KnowledgeClassInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton chooseRadio, @NonNull TextView titleText, @NonNull View lineView) {
    this.rootView = rootView;
    this.chooseRadio = chooseRadio;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeClassInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeClassInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.knowledge_classinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeClassInfoItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing ID throws. For example, if both rbChoose
    // and tv_title are absent, only rbChoose appears in the message.
    RadioButton chooseRadio = rootView.findViewById(R.id.rbChoose);
    if (chooseRadio == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.rbChoose));
    }

    TextView titleText = rootView.findViewById(R.id.tv_title);
    if (titleText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_title));
    }

    View lineView = rootView.findViewById(R.id.view_line);
    if (lineView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.view_line));
    }

    // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
    // surfaces as ClassCastException here.
    return new KnowledgeClassInfoItemBinding((LinearLayout) rootView, chooseRadio, titleText,
        lineView);
  }
}
