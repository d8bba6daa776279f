/*
 * Connects the activity_course_screen layout to typed fields: a head bar, a tab layout and a
 * horizontal view pager. inflate creates the layout and passes its root to bind. bind finds the
 * three children by id and returns an immutable holder, or throws an exception naming the first id
 * that is missing. The root must be a LinearLayout, which getRoot returns.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;

public final class CourseScreenActivityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeadBar courseScreenHB;

  @NonNull
  public final CommonTabLayout titleCTL;

  @NonNull
  public final NoScrollHorizontalViewPager vpClassroomMark;

  private CourseScreenActivityViewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeadBar courseScreenHB, @NonNull CommonTabLayout titleCTL,
      @NonNull NoScrollHorizontalViewPager vpClassroomMark) {
    this.rootView = rootView;
    this.courseScreenHB = courseScreenHB;
    this.titleCTL = titleCTL;
    this.vpClassroomMark = vpClassroomMark;
  }

  @NonNull
  public static CourseScreenActivityViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // Checks run in the order head bar, tab layout, view pager; if only the tab layout is absent,
    // the message names titleCTL.
    missingId: {
      id = R.id.courseScreenHB;
      CommonHeadBar courseScreenHB = rootView.findViewById(id);
      if (courseScreenHB == null) {
        break missingId;
      }

      id = R.id.titleCTL;
      CommonTabLayout titleCTL = rootView.findViewById(id);
      if (titleCTL == null) {
        break missingId;
      }

      id = R.id.vp_classroom_mark;
      NoScrollHorizontalViewPager vpClassroomMark = rootView.findViewById(id);
      if (vpClassroomMark == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException when the root is some other view
      // type; only missing ids produce the message below.
      return new CourseScreenActivityViewBinding((LinearLayout) rootView, courseScreenHB, titleCTL,
          vpClassroomMark);
    }
    // The numeric id is resolved to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CourseScreenActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseScreenActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but does not take the view; the optional
    // addView performs the only attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_course_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
