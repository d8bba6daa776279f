/*
 * Holds typed references to the views of R.layout.activity_community_center. inflate creates the
 * tree, attaches it to a parent only on request, then calls bind, which checks six ids in order.
 * bind returns the holder or throws NullPointerException naming the first missing id. Callers that
 * inflated the layout themselves call bind directly.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.community.view.NoAnimViewPager;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * root.
 */
public final class CommunityCenterBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout backView;

  @androidx.annotation.NonNull
  public final ImageView headbarLeftBtn;

  @androidx.annotation.NonNull
  public final ImageView messageView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView mineView;

  @androidx.annotation.NonNull
  public final CommonTabLayout titleIndicate;

  @androidx.annotation.NonNull
  public final NoAnimViewPager viewPager;

  private CommunityCenterBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout backView, @androidx.annotation.NonNull ImageView headbarLeftBtn,
      @androidx.annotation.NonNull ImageView messageView, @androidx.annotation.NonNull SimpleDraweeView mineView,
      @androidx.annotation.NonNull CommonTabLayout titleIndicate, @androidx.annotation.NonNull NoAnimViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.headbarLeftBtn = headbarLeftBtn;
    this.messageView = messageView;
    this.mineView = mineView;
    this.titleIndicate = titleIndicate;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommunityCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommunityCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while inflate
    // still returns the inflated root for bind.
    View root = inflater.inflate(R.layout.activity_community_center, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommunityCenterBinding bind(@androidx.annotation.NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports it.
    int id;
    // The first null lookup breaks to the throw after this block, so later ids are never checked
    // once one is missing.
    missingId: {
      id = R.id.back_view;
      LinearLayout backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      id = R.id.headbar_left_btn;
      ImageView headbarLeftBtn = rootView.findViewById(R.id.headbar_left_btn);
      if (headbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.messageView;
      ImageView messageView = rootView.findViewById(R.id.messageView);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.mineView;
      // The lookup's result is cast to SimpleDraweeView. A view with this id but another type
      // raises ClassCastException rather than the missing-view error.
      SimpleDraweeView mineView = rootView.findViewById(R.id.mineView);
      if (mineView == null) {
        break missingId;
      }

      id = R.id.titleIndicate;
      CommonTabLayout titleIndicate = rootView.findViewById(R.id.titleIndicate);
      if (titleIndicate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoAnimViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new CommunityCenterBinding((LinearLayout) rootView, backView, headbarLeftBtn,
          messageView, mineView, titleIndicate, viewPager);
    }
    // getResourceName turns the stored id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
