/*
 * Binds the layout_group_gold_count layout: texts for the class average gold count, class name,
 * own gold count and a myself label, with the containers around them. The inflate methods inflate
 * the layout and pass its root to bind. bind looks up each child by ID, throws on the first
 * missing one, and builds the instance through the private constructor. The root view is exposed
 * twice, once through getRoot and once as the public rootContainer field.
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

/**
 * {@link ViewBinding} for {@layout/layout_group_gold_count}
 */
public final class LayoutGroupGoldCountBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classAverageGoldCount;

  @NonNull
  public final LinearLayout classAverageGoldCountContain;

  @NonNull
  public final TextView className;

  /**
   * Always the same object as rootView; bind takes it from the root by a cast rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout llGoldCount;

  @NonNull
  public final LinearLayout llGoldGroup;

  @NonNull
  public final TextView myGoldCount;

  @NonNull
  public final LinearLayout myGoldCountContain;

  @NonNull
  public final TextView myself;

  /**
   * Private so that only bind, after checking each looked-up view, creates instances; it stores
   * its arguments unchanged.
   */
  private LayoutGroupGoldCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classAverageGoldCount, @NonNull LinearLayout classAverageGoldCountContain,
      @NonNull TextView className, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout llGoldCount, @NonNull LinearLayout llGoldGroup, @NonNull TextView myGoldCount,
      @NonNull LinearLayout myGoldCountContain, @NonNull TextView myself) {
    this.rootView = rootView;
    this.classAverageGoldCount = classAverageGoldCount;
    this.classAverageGoldCountContain = classAverageGoldCountContain;
    this.className = className;
    this.rootContainer = rootContainer;
    this.llGoldCount = llGoldCount;
    this.llGoldGroup = llGoldGroup;
    this.myGoldCount = myGoldCount;
    this.myGoldCountContain = myGoldCountContain;
    this.myself = myself;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupGoldCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupGoldCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. When
    // attachToParent is true, addView attaches it by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_group_gold_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in the order below; the first null result breaks out of the block, so only
   * the earliest missing ID is reported.
   */
  @NonNull
  public static LayoutGroupGoldCountBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.class_average_gold_count;
      TextView classAverageGoldCount = rootView.findViewById(id);
      if (classAverageGoldCount == null) {
        break missingId;
      }

      id = R.id.class_average_gold_count_contain;
      LinearLayout classAverageGoldCountContain = rootView.findViewById(id);
      if (classAverageGoldCountContain == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself serves as this container, so
      // this step cannot end the block. A root that is not a LinearLayout throws
      // ClassCastException here, before ll_gold_count and the later views are searched.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_gold_count;
      LinearLayout llGoldCount = rootView.findViewById(id);
      if (llGoldCount == null) {
        break missingId;
      }

      id = R.id.ll_gold_group;
      LinearLayout llGoldGroup = rootView.findViewById(id);
      if (llGoldGroup == null) {
        break missingId;
      }

      id = R.id.my_gold_count;
      TextView myGoldCount = rootView.findViewById(id);
      if (myGoldCount == null) {
        break missingId;
      }

      id = R.id.my_gold_count_contain;
      LinearLayout myGoldCountContain = rootView.findViewById(id);
      if (myGoldCountContain == null) {
        break missingId;
      }

      id = R.id.myself;
      TextView myself = rootView.findViewById(id);
      if (myself == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView and rootContainer are passed as the
      // same object.
      return new LayoutGroupGoldCountBinding((LinearLayout) rootView, classAverageGoldCount,
          classAverageGoldCountContain, className, rootContainer, llGoldCount, llGoldGroup,
          myGoldCount, myGoldCountContain, myself);
    }
    // Reached only through a break, with id holding the failed lookup; the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
