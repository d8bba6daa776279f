/*
 * Binds the fragment_main_home_banner layout, a LinearLayout root, to sixteen typed children.
 * These are four Fresco SimpleDraweeView image slots, the BannerView and its RelativeLayout, the
 * fast scroll view, progress bar and recycler, the teacher and public-course widgets, and the
 * about and Q&A rows with their labels. inflate builds the tree and defers to bind, which resolves
 * every ID in a fixed order and either returns a binding with all fields set or throws naming the
 * first ID it could not find. Several field names differ from their layout IDs, so the lookups in
 * bind, not the field names, show which view each field holds.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.main.FastHorizontalScrollView;
import com.lorrorex.courser.common.view.main.FastRecyclerView;
import com.lorrorex.courser.main.view.HomePublicCourseView;
import com.lorrorex.courser.main.view.HomeTopTeacherView;

public final class FragmentMainHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView adAQCenterImg;

  @NonNull
  public final SimpleDraweeView adAboutImg;

  @NonNull
  public final SimpleDraweeView adBelowFastIV;

  /**
   * Both banner and onlyOneBannerSDV must exist in the layout, because bind throws if either is
   * absent, even when only one of them is shown.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final RelativeLayout bannerRL;

  @NonNull
  public final FastHorizontalScrollView fastFHS;

  @NonNull
  public final ProgressBar fastPB;

  @NonNull
  public final FastRecyclerView fastRV;

  /**
   * Bound from R.id.home_topteacher, which is spelled differently from this field.
   */
  @NonNull
  public final HomeTopTeacherView homeTopTeacher;

  @NonNull
  public final LinearLayout llAboutAndQACenter;

  @NonNull
  public final LinearLayout llAboutApp;

  @NonNull
  public final LinearLayout llQACenter;

  @NonNull
  public final SimpleDraweeView onlyOneBannerSDV;

  /**
   * Bound from R.id.public_course_view.
   */
  @NonNull
  public final HomePublicCourseView publicCourseView;

  @NonNull
  public final TextView tvAboutApp;

  @NonNull
  public final TextView tvQA;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null
   * views. The argument order must match the bind call exactly. For example, the four
   * SimpleDraweeView parameters would still compile if swapped, but each field would then hold the
   * wrong image view.
   */
  private FragmentMainHomeBannerBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView adAQCenterImg, @NonNull SimpleDraweeView adAboutImg,
      @NonNull SimpleDraweeView adBelowFastIV, @NonNull BannerView banner,
      @NonNull RelativeLayout bannerRL, @NonNull FastHorizontalScrollView fastFHS,
      @NonNull ProgressBar fastPB, @NonNull FastRecyclerView fastRV,
      @NonNull HomeTopTeacherView homeTopTeacher, @NonNull LinearLayout llAboutAndQACenter,
      @NonNull LinearLayout llAboutApp, @NonNull LinearLayout llQACenter,
      @NonNull SimpleDraweeView onlyOneBannerSDV, @NonNull HomePublicCourseView publicCourseView,
      @NonNull TextView tvAboutApp, @NonNull TextView tvQA) {
    this.rootView = rootView;
    this.adAQCenterImg = adAQCenterImg;
    this.adAboutImg = adAboutImg;
    this.adBelowFastIV = adBelowFastIV;
    this.banner = banner;
    this.bannerRL = bannerRL;
    this.fastFHS = fastFHS;
    this.fastPB = fastPB;
    this.fastRV = fastRV;
    this.homeTopTeacher = homeTopTeacher;
    this.llAboutAndQACenter = llAboutAndQACenter;
    this.llAboutApp = llAboutApp;
    this.llQACenter = llQACenter;
    this.onlyOneBannerSDV = onlyOneBannerSDV;
    this.publicCourseView = publicCourseView;
    this.tvAboutApp = tvAboutApp;
    this.tvQA = tvQA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the addView below attaches
    // the view, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before findViewById. The first null result breaks out with
    // id still naming that view, and that view is the only one reported even if later views are
    // also missing.
    missingId: {
      id = R.id.adAQCenterImg;
      SimpleDraweeView adAQCenterImg = rootView.findViewById(id);
      if (adAQCenterImg == null) {
        break missingId;
      }

      id = R.id.adAboutImg;
      SimpleDraweeView adAboutImg = rootView.findViewById(id);
      if (adAboutImg == null) {
        break missingId;
      }

      id = R.id.adBelowFastIV;
      SimpleDraweeView adBelowFastIV = rootView.findViewById(id);
      if (adBelowFastIV == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerRL;
      RelativeLayout bannerRL = rootView.findViewById(id);
      if (bannerRL == null) {
        break missingId;
      }

      id = R.id.fastFHS;
      FastHorizontalScrollView fastFHS = rootView.findViewById(id);
      if (fastFHS == null) {
        break missingId;
      }

      id = R.id.fastPB;
      ProgressBar fastPB = rootView.findViewById(id);
      if (fastPB == null) {
        break missingId;
      }

      id = R.id.fastRV;
      FastRecyclerView fastRV = rootView.findViewById(id);
      if (fastRV == null) {
        break missingId;
      }

      id = R.id.home_topteacher;
      HomeTopTeacherView homeTopTeacher = rootView.findViewById(id);
      if (homeTopTeacher == null) {
        break missingId;
      }

      id = R.id.llAboutAndQACenter;
      LinearLayout llAboutAndQACenter = rootView.findViewById(id);
      if (llAboutAndQACenter == null) {
        break missingId;
      }

      // llAboutApp is bound to llAboutLorrorex and tvAboutApp below to tvAboutLorrorex. Changing either
      // ID in the layout must be mirrored here.
      id = R.id.llAboutLorrorex;
      LinearLayout llAboutApp = rootView.findViewById(id);
      if (llAboutApp == null) {
        break missingId;
      }

      id = R.id.llQACenter;
      LinearLayout llQACenter = rootView.findViewById(id);
      if (llQACenter == null) {
        break missingId;
      }

      id = R.id.onlyOneBannerSDV;
      SimpleDraweeView onlyOneBannerSDV = rootView.findViewById(id);
      if (onlyOneBannerSDV == null) {
        break missingId;
      }

      id = R.id.public_course_view;
      HomePublicCourseView publicCourseView = rootView.findViewById(id);
      if (publicCourseView == null) {
        break missingId;
      }

      id = R.id.tvAboutLorrorex;
      TextView tvAboutApp = rootView.findViewById(id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tvQA;
      TextView tvQA = rootView.findViewById(id);
      if (tvQA == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The sixteen arguments follow the
      // constructor's parameter order, not the order of the lookups above.
      return new FragmentMainHomeBannerBinding((LinearLayout) rootView, adAQCenterImg, adAboutImg,
          adBelowFastIV, banner, bannerRL, fastFHS, fastPB, fastRV, homeTopTeacher,
          llAboutAndQACenter, llAboutApp, llQACenter, onlyOneBannerSDV, publicCourseView,
          tvAboutApp, tvQA);
    }
    // The numeric ID is converted to its resource name so the exception names the missing view.
    // With the label break above, this code runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
