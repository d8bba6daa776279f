/*
 * Binds the activity_post_detail layout, resolving eleven child ids under a RelativeLayout root,
 * one of which is wrapped in a nested binding. inflate builds the tree and passes its root to
 * bind. bind looks each id up in declaration order and throws a NullPointerException naming the
 * first absent one; otherwise it constructs the immutable binding. The input box is found as a
 * plain View and converted with PostInputBoxViewBinding.bind before the remaining lookups
 * continue.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PostDetailBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDeleteImage;

  @NonNull
  public final ImageView toTopButton;

  @NonNull
  public final LinearLayout dimBackground;

  /**
   * Holds the binding built from the coffeehouse_cafe_detail_input_box view instead of the view
   * itself. This class keeps no separate field for that view.
   */
  @NonNull
  public final PostInputBoxViewBinding inputBox;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout errorViewContainer;

  @NonNull
  public final RelativeLayout addImageContainer;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final SimpleDraweeView addImageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private: only bind calls this, after every lookup has passed its null check, so each field is
   * set once to a non-null value.
   */
  private PostDetailBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDeleteImage, @NonNull ImageView toTopButton,
      @NonNull LinearLayout dimBackground, @NonNull PostInputBoxViewBinding inputBox,
      @NonNull RecyclerView listView, @NonNull RelativeLayout errorViewContainer,
      @NonNull RelativeLayout addImageContainer, @NonNull CommonHeadBar headBar,
      @NonNull LinearLayout headerLinearLayout, @NonNull SimpleDraweeView addImageView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnDeleteImage = btnDeleteImage;
    this.toTopButton = toTopButton;
    this.dimBackground = dimBackground;
    this.inputBox = inputBox;
    this.listView = listView;
    this.errorViewContainer = errorViewContainer;
    this.addImageContainer = addImageContainer;
    this.headBar = headBar;
    this.headerLinearLayout = headerLinearLayout;
    this.addImageView = addImageView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The root is attached by hand
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete_image;
      ImageButton btnDeleteImage = rootView.findViewById(id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.coffeedetail_to_top_btn;
      ImageView toTopButton = rootView.findViewById(id);
      if (toTopButton == null) {
        break missingId;
      }

      id = R.id.coffeehouse_cafe_detail_bg_dim;
      LinearLayout dimBackground = rootView.findViewById(id);
      if (dimBackground == null) {
        break missingId;
      }

      id = R.id.coffeehouse_cafe_detail_input_box;
      // Typed only as View here, since it is passed straight to the nested binding's bind rather
      // than stored.
      View inputBox = rootView.findViewById(id);
      if (inputBox == null) {
        break missingId;
      }
      // Runs after the null check and before listView is looked up, so anything this call throws
      // surfaces ahead of the checks on the later ids.
      PostInputBoxViewBinding binding_inputBox = PostInputBoxViewBinding.bind(inputBox);

      id = R.id.coffeehouse_cafe_detail_listview;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.coffeehouse_errorview_container;
      RelativeLayout errorViewContainer = rootView.findViewById(id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.comment_addimg_container;
      RelativeLayout addImageContainer = rootView.findViewById(id);
      if (addImageContainer == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.header_linear_layout;
      LinearLayout headerLinearLayout = rootView.findViewById(id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.image_add_imageview;
      SimpleDraweeView addImageView = rootView.findViewById(id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast requires rootView to be this layout's root. Another view class
      // fails here with ClassCastException after all eleven lookups succeeded.
      return new PostDetailBinding2((RelativeLayout) rootView, btnDeleteImage, toTopButton,
          dimBackground, binding_inputBox, listView, errorViewContainer, addImageContainer,
          headBar, headerLinearLayout, addImageView, refreshLayout);
    }
    // Example: with every view up to headBar found but header_linear_layout absent, id holds
    // R.id.header_linear_layout at the break and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
