/*
 * Wraps the fragment_main_test_item layout, whose LinearLayout root holds a tag row (llTag with
 * tvTag1 to tvTag3) and print, test, count and title TextViews. inflate creates the tree without
 * attaching it and passes it to bind. bind finds nine child views by id in a fixed order and
 * stores them, plus the root, in final fields. The root is exposed twice: through getRoot and as
 * rootLayout, which refer to the same LinearLayout.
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

import com.lorrorex.courser.R;

public final class MainTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Same object as rootView; it is not looked up by id but taken from the root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView printText;

  @NonNull
  public final TextView printCountText;

  @NonNull
  public final TextView tag1Text;

  @NonNull
  public final TextView tag2Text;

  @NonNull
  public final TextView tag3Text;

  @NonNull
  public final TextView testText;

  @NonNull
  public final TextView testCountText;

  @NonNull
  public final TextView testTitleText;

  private MainTestItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout rootLayout, @NonNull TextView printText,
      @NonNull TextView printCountText, @NonNull TextView tag1Text, @NonNull TextView tag2Text,
      @NonNull TextView tag3Text, @NonNull TextView testText, @NonNull TextView testCountText,
      @NonNull TextView testTitleText) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.rootLayout = rootLayout;
    this.printText = printText;
    this.printCountText = printCountText;
    this.tag1Text = tag1Text;
    this.tag2Text = tag2Text;
    this.tag3Text = tag3Text;
    this.testText = testText;
    this.testCountText = testCountText;
    this.testTitleText = testTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the root rather than the parent. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTestItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.llTag;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // The cast sits between the llTag lookup and the tvPrint lookup. A root that is not a
      // LinearLayout therefore throws ClassCastException here, before the remaining ids are
      // checked, rather than reaching the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvPrint;
      TextView printText = rootView.findViewById(id);
      if (printText == null) {
        break missingId;
      }

      id = R.id.tvPrintCount;
      TextView printCountText = rootView.findViewById(id);
      if (printCountText == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tag1Text = rootView.findViewById(id);
      if (tag1Text == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tag2Text = rootView.findViewById(id);
      if (tag2Text == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tag3Text = rootView.findViewById(id);
      if (tag3Text == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView testText = rootView.findViewById(id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.tvTestCount;
      TextView testCountText = rootView.findViewById(id);
      if (testCountText == null) {
        break missingId;
      }

      // tvTestTitle is checked last. When several ids are absent, the message names the first one
      // in this order, for example llTag before any of the TextViews.
      id = R.id.tvTestTitle;
      TextView testTitleText = rootView.findViewById(id);
      if (testTitleText == null) {
        break missingId;
      }

      return new MainTestItemBinding((LinearLayout) rootView, tagLayout, rootLayout, printText,
          printCountText, tag1Text, tag2Text, tag3Text, testText, testCountText, testTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
