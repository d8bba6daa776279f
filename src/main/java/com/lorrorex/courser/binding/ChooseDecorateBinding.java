/*
 * Holds typed references to the fifteen views of the activity_my_choosedecorate layout, so each is
 * looked up once rather than on every use. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds every required view by id in a fixed order, stops at the first one
 * that is absent, and throws a NullPointerException naming that id's resource. Only when all
 * fifteen lookups succeed is the private constructor called, so every public field of a returned
 * instance is non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ChooseDecorateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final RecyclerView decorateListview;

  @NonNull
  public final SmartRefreshLayout decoratelistRefreshLayout;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final RelativeLayout headBar;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SimpleDraweeView imgDecorate;

  @NonNull
  public final SimpleDraweeView imgHead;

  @NonNull
  public final SimpleDraweeView imgbg1;

  @NonNull
  public final SimpleDraweeView imgbg2;

  @NonNull
  public final SimpleDraweeView imgbg3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private ChooseDecorateBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull RecyclerView decorateListview, @NonNull SmartRefreshLayout decoratelistRefreshLayout,
      @NonNull RelativeLayout defaultErrorView, @NonNull RelativeLayout headBar, @NonNull ImageView imageView4,
      @NonNull ImageView imgBack, @NonNull SimpleDraweeView imgDecorate, @NonNull SimpleDraweeView imgHead,
      @NonNull SimpleDraweeView imgbg1, @NonNull SimpleDraweeView imgbg2, @NonNull SimpleDraweeView imgbg3,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    // Only bind calls this constructor, and only after checking every argument against null, so
    // nothing is checked again here.
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.decorateListview = decorateListview;
    this.decoratelistRefreshLayout = decoratelistRefreshLayout;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.imageView4 = imageView4;
    this.imgBack = imgBack;
    this.imgDecorate = imgDecorate;
    this.imgHead = imgHead;
    this.imgbg1 = imgbg1;
    this.imgbg2 = imgbg2;
    this.imgbg3 = imgbg3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere, so the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be generated from it. Attachment is
    // always false here so that inflate returns the layout's own root rather than the parent;
    // attaching is done in the next step when requested.
    View root = inflater.inflate(R.layout.activity_my_choosedecorate, parent, false);
    if (attachToParent) {
      // When attachToParent is true a non-null parent is required, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDecorateBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // The labeled block gives all failures a single exit: every break skips the return and lands
    // on the error path after the block.
    missingId: {
      id = R.id.btSubmit;
      // findViewById searches rootView and all of its descendants and returns the first match, or
      // null.
      Button btSubmit = rootView.findViewById(R.id.btSubmit);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.decorateListview;
      RecyclerView decorateListview = rootView.findViewById(R.id.decorateListview);
      if (decorateListview == null) {
        break missingId;
      }

      id = R.id.decoratelistRefreshLayout;
      SmartRefreshLayout decoratelistRefreshLayout = rootView.findViewById(R.id.decoratelistRefreshLayout);
      if (decoratelistRefreshLayout == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      RelativeLayout headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDecorate;
      SimpleDraweeView imgDecorate = rootView.findViewById(R.id.imgDecorate);
      if (imgDecorate == null) {
        break missingId;
      }

      id = R.id.imgHead;
      SimpleDraweeView imgHead = rootView.findViewById(R.id.imgHead);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgbg1;
      SimpleDraweeView imgbg1 = rootView.findViewById(R.id.imgbg1);
      if (imgbg1 == null) {
        break missingId;
      }

      id = R.id.imgbg2;
      SimpleDraweeView imgbg2 = rootView.findViewById(R.id.imgbg2);
      if (imgbg2 == null) {
        break missingId;
      }

      id = R.id.imgbg3;
      SimpleDraweeView imgbg3 = rootView.findViewById(R.id.imgbg3);
      if (imgbg3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all fifteen lookups, so a missing id is
      // reported before a layout whose root has another type fails with ClassCastException.
      return new ChooseDecorateBinding((RelativeLayout) rootView, btSubmit, decorateListview,
          decoratelistRefreshLayout, defaultErrorView, headBar, imageView4, imgBack, imgDecorate,
          imgHead, imgbg1, imgbg2, imgbg3, textView3, textView4, textView5);
    }
    // Example: if imgbg2 is absent, id still equals R.id.imgbg2, and getResourceName turns it into
    // the full "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
