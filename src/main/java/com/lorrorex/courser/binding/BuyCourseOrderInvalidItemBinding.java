/*
 * Wraps the layout of one invalid order item in an object holding typed, non-null references to
 * its RelativeLayout root and seventeen child views. inflate creates the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and throws, naming the id, at the
 * first one missing. Only a complete set reaches the private constructor. No field aliases the
 * root, so getRoot() is the only handle on it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;

public final class BuyCourseOrderInvalidItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvCourseTimeDividerLine;

  /**
   * A FrameLayout despite the tv prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final FrameLayout tvDividerLine;

  @NonNull
  public final TextView tvOnlyTitle;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  /**
   * Custom view class: if the view under this id is of another class, the assignment in bind
   * throws ClassCastException before the null check is reached.
   */
  @NonNull
  public final NewCommonTeacherView tvTeacher;

  @NonNull
  public final LorrorexTitle tvTitle;

  @NonNull
  public final View viewBlockLine;

  @NonNull
  public final View viewLeft;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check.
   */
  private BuyCourseOrderInvalidItemBinding(@NonNull RelativeLayout root, @NonNull Button btnCheck,
      @NonNull Button btnDelete, @NonNull RelativeLayout llLeft, @NonNull RelativeLayout relContent,
      @NonNull RelativeLayout relRight, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvCourseTime, @NonNull View tvCourseTimeDividerLine,
      @NonNull FrameLayout tvDividerLine, @NonNull TextView tvOnlyTitle, @NonNull TextView tvPlayTimes,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTag, @NonNull NewCommonTeacherView tvTeacher,
      @NonNull LorrorexTitle tvTitle, @NonNull View viewBlockLine, @NonNull View viewLeft) {
    // Stores references only; no view is created or changed here.
    this.root = root;
    this.btnCheck = btnCheck;
    this.btnDelete = btnDelete;
    this.llLeft = llLeft;
    this.relContent = relContent;
    this.relRight = relRight;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTimeDividerLine = tvCourseTimeDividerLine;
    this.tvDividerLine = tvDividerLine;
    this.tvOnlyTitle = tvOnlyTitle;
    this.tvPlayTimes = tvPlayTimes;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.viewBlockLine = viewBlockLine;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyCourseOrderInvalidItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCourseOrderInvalidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent, which is what
    // bind needs; parent, when given, still supplies matching layout params.
    View root = inflater.inflate(R.layout.view_buy_course_order_item_invalid_content, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCourseOrderInvalidItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if btnCheck is found but btnDelete is not, id still holds R.id.btnDelete at the
    // break. The remaining fifteen lookups never run, and the message names btnDelete.
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.llLeft;
      RelativeLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = rootView.findViewById(id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.relRight;
      RelativeLayout relRight = rootView.findViewById(id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = rootView.findViewById(id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_time_divider_line;
      View tvCourseTimeDividerLine = rootView.findViewById(id);
      if (tvCourseTimeDividerLine == null) {
        break missingId;
      }

      id = R.id.tvDividerLine;
      FrameLayout tvDividerLine = rootView.findViewById(id);
      if (tvDividerLine == null) {
        break missingId;
      }

      id = R.id.tvOnlyTitle;
      TextView tvOnlyTitle = rootView.findViewById(id);
      if (tvOnlyTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayTimes;
      TextView tvPlayTimes = rootView.findViewById(id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTag;
      TextView tvPriceTag = rootView.findViewById(id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      NewCommonTeacherView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LorrorexTitle tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBlockLine;
      View viewBlockLine = rootView.findViewById(id);
      if (viewBlockLine == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout; it
      // runs only after all seventeen lookups succeed.
      return new BuyCourseOrderInvalidItemBinding((RelativeLayout) rootView, btnCheck, btnDelete,
          llLeft, relContent, relRight, swipeMenuLayout, tvCourseTime, tvCourseTimeDividerLine,
          tvDividerLine, tvOnlyTitle, tvPlayTimes, tvPrice, tvPriceTag, tvTeacher, tvTitle,
          viewBlockLine, viewLeft);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId shares its name with the block label without clash, as Java keeps labels
    // and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
