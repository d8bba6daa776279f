/*
 * Holds typed references to every required view of the golden bean screen layout: title bars,
 * bottle views, buttons, the bean count text, the notice area and a ViewPager. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and hand its root to bind,
 * or by calling bind on a root they inflated themselves. bind looks up twenty child ids in a fixed
 * order and builds the binding only if all are present. Otherwise it throws, naming the first
 * missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.goldenbean.view.widget.EnergyBottleView;

public final class GoldenBeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottleView;

  @NonNull
  public final FrameLayout cloudLayout1;

  @NonNull
  public final FrameLayout cloudLayout2;

  @NonNull
  public final RelativeLayout defaultErrorView;

  /**
   * A separate view from bottleView, with its own id. bind requires both to be present in the
   * layout.
   */
  @NonNull
  public final EnergyBottleView energyBottleView;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final TextView goldenBeanNum;

  /**
   * Looked up separately from titleBar below. The layout must contain both the CommonHeadBar and
   * the titleBar FrameLayout, or bind fails.
   */
  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final RelativeLayout normalView;

  @NonNull
  public final FrameLayout noticeLayout;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final View splineLine;

  @NonNull
  public final ImageView strategyButton;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleRightBtn;

  /**
   * A Fresco SimpleDraweeView, so the user image is shown through Fresco's drawee API rather than
   * as a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView wayDescribe;

  @NonNull
  public final FrameLayout wayDescribeLayout;

  /**
   * Private, so bind is the only way to get an instance. All arguments are positional, and several
   * share a type: for example, swapping cloudLayout1 and cloudLayout2 here or in the call in bind
   * would compile and silently cross the two fields.
   */
  private GoldenBeanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottleView,
      @NonNull FrameLayout cloudLayout1, @NonNull FrameLayout cloudLayout2,
      @NonNull RelativeLayout defaultErrorView, @NonNull EnergyBottleView energyBottleView,
      @NonNull ImageView giftButton, @NonNull TextView goldenBeanNum, @NonNull CommonHeadBar headBar,
      @NonNull LinearLayout iconLayout, @NonNull RelativeLayout normalView,
      @NonNull FrameLayout noticeLayout, @NonNull TextView noticeView, @NonNull View splineLine,
      @NonNull ImageView strategyButton, @NonNull FrameLayout titleBar,
      @NonNull TextView titleRightBtn, @NonNull SimpleDraweeView userIcon,
      @NonNull ViewPager viewPager, @NonNull TextView wayDescribe,
      @NonNull FrameLayout wayDescribeLayout) {
    this.rootView = rootView;
    this.bottleView = bottleView;
    this.cloudLayout1 = cloudLayout1;
    this.cloudLayout2 = cloudLayout2;
    this.defaultErrorView = defaultErrorView;
    this.energyBottleView = energyBottleView;
    this.giftButton = giftButton;
    this.goldenBeanNum = goldenBeanNum;
    this.headBar = headBar;
    this.iconLayout = iconLayout;
    this.normalView = normalView;
    this.noticeLayout = noticeLayout;
    this.noticeView = noticeView;
    this.splineLine = splineLine;
    this.strategyButton = strategyButton;
    this.titleBar = titleBar;
    this.titleRightBtn = titleRightBtn;
    this.userIcon = userIcon;
    this.viewPager = viewPager;
    this.wayDescribe = wayDescribe;
    this.wayDescribeLayout = wayDescribeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldenBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding. The caller attaches getRoot() itself, for example as activity
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldenBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters.
    // Attaching happens in the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_golden_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldenBeanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is exited by the first failed lookup, leaving id set to that view's id.
    // The lookups run in the order written, so if both viewPager and wayDescribe were missing, the
    // exception names viewPager.
    missingId: {
      id = R.id.bottleView;
      // findViewById searches the root and all its descendants, so these views can sit at any
      // depth under the root.
      ImageView bottleView = rootView.findViewById(id);
      if (bottleView == null) {
        break missingId;
      }

      id = R.id.cloudLayout1;
      FrameLayout cloudLayout1 = rootView.findViewById(id);
      if (cloudLayout1 == null) {
        break missingId;
      }

      id = R.id.cloudLayout2;
      FrameLayout cloudLayout2 = rootView.findViewById(id);
      if (cloudLayout2 == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.energyBottleView;
      EnergyBottleView energyBottleView = rootView.findViewById(id);
      if (energyBottleView == null) {
        break missingId;
      }

      id = R.id.giftButton;
      ImageView giftButton = rootView.findViewById(id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.goldenBeanNum;
      TextView goldenBeanNum = rootView.findViewById(id);
      if (goldenBeanNum == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.normalView;
      RelativeLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      FrameLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeView;
      TextView noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.splineLine;
      View splineLine = rootView.findViewById(id);
      if (splineLine == null) {
        break missingId;
      }

      id = R.id.strategyButton;
      ImageView strategyButton = rootView.findViewById(id);
      if (strategyButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleRightBtn;
      TextView titleRightBtn = rootView.findViewById(id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.userIcon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wayDescribe;
      TextView wayDescribe = rootView.findViewById(id);
      if (wayDescribe == null) {
        break missingId;
      }

      id = R.id.wayDescribeLayout;
      FrameLayout wayDescribeLayout = rootView.findViewById(id);
      if (wayDescribeLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new GoldenBeanBinding((RelativeLayout) rootView, bottleView, cloudLayout1, cloudLayout2,
          defaultErrorView, energyBottleView, giftButton, goldenBeanNum, headBar, iconLayout,
          normalView, noticeLayout, noticeView, splineLine, strategyButton, titleBar, titleRightBtn,
          userIcon, viewPager, wayDescribe, wayDescribeLayout);
    }
    // Converts the failing numeric id into its resource name, so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
