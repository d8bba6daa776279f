/*
 * Typed access to the views of the layout_productdetail_contribute layout, among them a
 * DynamicHeightDraweeView for the image. inflate builds the tree and bind looks up eight required
 * children by ID. It then passes them to a constructor whose parameter order follows the lookup
 * order rather than the field declaration order. The first absent child stops binding with a
 * NullPointerException naming its resource.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.headerview.DynamicHeightDraweeView;

public final class LayoutProductdetailContributeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contributeContent;

  /**
   * The layout must declare this view as DynamicHeightDraweeView or a subclass; another class
   * causes a ClassCastException at the typed lookup.
   */
  @NonNull
  public final DynamicHeightDraweeView contributeImage;

  @NonNull
  public final TextView contributeIcon;

  @NonNull
  public final TextView contributeTitle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Parameters come in lookup order, which differs from the field order above. Several are
   * TextView, so two swapped arguments would still compile and bind the wrong views.
   */
  private LayoutProductdetailContributeBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicHeightDraweeView contributeImage, @NonNull ImageView closeIcon,
      @NonNull LinearLayout titleLayout,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView contributeContent,
      @NonNull TextView contributeIcon, @NonNull TextView contributeTitle,
      @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.contributeImage = contributeImage;
    this.closeIcon = closeIcon;
    this.titleLayout = titleLayout;
    this.titleContainer = titleContainer;
    this.contributeContent = contributeContent;
    this.contributeIcon = contributeIcon;
    this.contributeTitle = contributeTitle;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductdetailContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductdetailContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to compute layout params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_productdetail_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductdetailContributeBinding bind(@NonNull View rootView) {
    int id;
    // Every ID is assigned to id before its lookup, so the throw after the block can name
    // whichever view was missing.
    missingId: {
      id = R.id.iv_contribute_img;
      DynamicHeightDraweeView contributeImage = rootView.findViewById(id);
      if (contributeImage == null) {
        break missingId;
      }

      id = R.id.iv_productDetail_contribute_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_contribute_title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The layout's title_container must be an androidx ConstraintLayout for this typed lookup to
      // succeed.
      id = R.id.title_container;
      ConstraintLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_contribute_content;
      TextView contributeContent = rootView.findViewById(id);
      if (contributeContent == null) {
        break missingId;
      }

      id = R.id.tv_contribute_icon;
      TextView contributeIcon = rootView.findViewById(id);
      if (contributeIcon == null) {
        break missingId;
      }

      id = R.id.tv_contribute_title;
      TextView contributeTitle = rootView.findViewById(id);
      if (contributeTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the argument order here must track the
      // constructor's parameter order.
      return new LayoutProductdetailContributeBinding((RelativeLayout) rootView, contributeImage,
          closeIcon, titleLayout, titleContainer, contributeContent, contributeIcon,
          contributeTitle, serviceTitle);
    }
    // Reached only through a break; the resource name follows package:type/name, for example one
    // ending in id/tv_service_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
