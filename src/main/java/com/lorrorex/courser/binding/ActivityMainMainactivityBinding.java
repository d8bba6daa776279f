/*
 * Binds R.layout.activity_main_mainactivity, a RelativeLayout root containing a content
 * FrameLayout, a TabBar, a bottom view and a guide overlay built from RelativeLayouts, images and
 * texts. inflate creates the view tree and passes its root to bind, and bind can also be called on
 * a tree the caller already inflated. bind fills thirteen child fields in a fixed order and
 * constructs the instance only once every lookup has succeeded. container is not looked up at all,
 * because it is the root view itself.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.TabBar;

public final class ActivityMainMainactivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type; the public container field holds the
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Set from the root itself rather than from findViewById, so it can never trigger the missing-id
   * error and is always identical to getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iKnowImage;

  /**
   * Declared as a plain View, so the element with id mainBottomView may be any view type without
   * failing the lookup.
   */
  @NonNull
  public final View mainBottomView;

  @NonNull
  public final TabBar tabBar;

  @NonNull
  public final RelativeLayout communityGuideLayout;

  @NonNull
  public final TextView sign1Text;

  @NonNull
  public final TextView sign2Text;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView guideContentBottomText;

  @NonNull
  public final TextView guideContentTopText;

  @NonNull
  public final TextView guideImgText;

  private ActivityMainMainactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout container,
      @NonNull ImageView iKnowImage, @NonNull View mainBottomView, @NonNull TabBar tabBar,
      @NonNull RelativeLayout communityGuideLayout, @NonNull TextView sign1Text,
      @NonNull TextView sign2Text, @NonNull RelativeLayout signLayout, @NonNull ImageView topImage,
      @NonNull TextView guideContentBottomText, @NonNull TextView guideContentTopText,
      @NonNull TextView guideImgText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.container = container;
    this.iKnowImage = iKnowImage;
    this.mainBottomView = mainBottomView;
    this.tabBar = tabBar;
    this.communityGuideLayout = communityGuideLayout;
    this.sign1Text = sign1Text;
    this.sign2Text = sign2Text;
    this.signLayout = signLayout;
    this.topImage = topImage;
    this.guideContentBottomText = guideContentBottomText;
    this.guideContentTopText = guideContentTopText;
    this.guideImgText = guideImgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMainactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot() in a hierarchy,
    // for example as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMainactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the returned root is always this layout's
    // RelativeLayout, which bind needs for its casts; attaching, when asked, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_mainactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMainactivityBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first child id that could not be found.
    int id;
    // Each step assigns id, looks the view up, and breaks on null, so the error names the first
    // missing id in this order; with iknowTV and topIV both missing, only iknowTV is reported.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // This cast runs right after the content_frame lookup, so a root that is not a
      // RelativeLayout throws ClassCastException before any later id is checked; with
      // content_frame present and iknowTV missing, the cast still fails first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iknowTV;
      ImageView iKnowImage = rootView.findViewById(id);
      if (iKnowImage == null) {
        break missingId;
      }

      id = R.id.mainBottomView;
      View mainBottomView = rootView.findViewById(id);
      if (mainBottomView == null) {
        break missingId;
      }

      id = R.id.mainfragment_tab_bar;
      TabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.relCommunityGuide;
      RelativeLayout communityGuideLayout = rootView.findViewById(id);
      if (communityGuideLayout == null) {
        break missingId;
      }

      id = R.id.sign1TV;
      TextView sign1Text = rootView.findViewById(id);
      if (sign1Text == null) {
        break missingId;
      }

      id = R.id.sign2TV;
      TextView sign2Text = rootView.findViewById(id);
      if (sign2Text == null) {
        break missingId;
      }

      id = R.id.signRL;
      RelativeLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tvMainGuideContentBottom;
      TextView guideContentBottomText = rootView.findViewById(id);
      if (guideContentBottomText == null) {
        break missingId;
      }

      id = R.id.tvMainGuideContentTop;
      TextView guideContentTopText = rootView.findViewById(id);
      if (guideContentTopText == null) {
        break missingId;
      }

      id = R.id.tvMainGuideImg;
      TextView guideImgText = rootView.findViewById(id);
      if (guideImgText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it yields the same object already
      // stored in container.
      return new ActivityMainMainactivityBinding((RelativeLayout) rootView, contentFrame, container,
          iKnowImage, mainBottomView, tabBar, communityGuideLayout, sign1Text, sign2Text,
          signLayout, topImage, guideContentBottomText, guideContentTopText, guideImgText);
    }
    // Reached only by a break, after one of the twelve lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
