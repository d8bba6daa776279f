/*
 * Binds the teacher-introduction fragment layout. Its RelativeLayout root contains a scroll view,
 * a content column, two text views, a video container and an included video-control sub-layout.
 * inflate inflates the layout detached, adds it to the parent on request and calls bind. bind
 * looks up six IDs in order and throws a NullPointerException naming the first one absent. It
 * wraps the included view in ProductVideoViewControlBinding before building the instance, so every
 * field is non-null once construction succeeds.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TeacherIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvQualification;

  /**
   * A nested binding rather than a plain view; the included layout's own children are reached
   * through its fields.
   */
  @NonNull
  public final ProductVideoViewControlBinding videoViewControl;

  private TeacherIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContentView, @NonNull RelativeLayout videoContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvNumber,
      @NonNull TextView tvQualification,
      @NonNull ProductVideoViewControlBinding videoViewControl) {
    this.rootView = rootView;
    this.llContentView = llContentView;
    this.videoContainer = videoContainer;
    this.scrollView = scrollView;
    this.tvNumber = tvNumber;
    this.tvQualification = tvQualification;
    this.videoViewControl = videoViewControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.fragment_teacher_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_contentView;
      LinearLayout llContentView = rootView.findViewById(id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.rl_video_container;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_qualification;
      TextView tvQualification = rootView.findViewById(id);
      if (tvQualification == null) {
        break missingId;
      }

      // This is the last lookup, so a missing control view is reported only after the five earlier
      // views were found.
      id = R.id.videoViewControl;
      View videoViewControl = rootView.findViewById(id);
      if (videoViewControl == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      ProductVideoViewControlBinding binding_videoViewControl = ProductVideoViewControlBinding.bind(videoViewControl);

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new TeacherIntroductionBinding((RelativeLayout) rootView, llContentView, videoContainer,
          scrollView, tvNumber, tvQualification, binding_videoViewControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
