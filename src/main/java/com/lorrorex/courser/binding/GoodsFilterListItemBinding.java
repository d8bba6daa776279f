/*
 * Gives typed access to the thirteen child views of the goods_filter_list_item layout, whose root
 * must be a RelativeLayout. inflate builds the tree from the layout and passes it to bind. bind
 * finds each child by id in a fixed order, casts it to its declared class and passes everything to
 * the private constructor. The constructor is private and the fields are final, so a binding
 * exists only once every view was found and never changes afterward. A missing id makes bind throw
 * a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;

public final class GoodsFilterListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiTagImage;

  @NonNull
  public final ImageView studyClassRemindImage;

  @NonNull
  public final LinearLayout productTypeLayout;

  @NonNull
  public final LinearLayout myClassTitleLayout;

  @NonNull
  public final TextView productTypeText;

  /**
   * Found by the id rel_content_root, so it is a separate child view unless the root itself
   * carries that id.
   */
  @NonNull
  public final RelativeLayout contentRootLayout;

  @NonNull
  public final NewCommonTeacherView teacherView;

  @NonNull
  public final LorrorexTitle titleView;

  @NonNull
  public final TextView courseTimeText;

  /**
   * Declared as plain View, so any view class under tv_course_time_line binds without a cast
   * failure.
   */
  @NonNull
  public final View courseTimeLine;

  @NonNull
  public final TextView nextCourseText;

  @NonNull
  public final TextView productValidDateText;

  @NonNull
  public final TextView studyClassRemindText;

  private GoodsFilterListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiTagImage, @NonNull ImageView studyClassRemindImage,
      @NonNull LinearLayout productTypeLayout, @NonNull LinearLayout myClassTitleLayout,
      @NonNull TextView productTypeText, @NonNull RelativeLayout contentRootLayout,
      @NonNull NewCommonTeacherView teacherView, @NonNull LorrorexTitle titleView,
      @NonNull TextView courseTimeText, @NonNull View courseTimeLine, @NonNull TextView nextCourseText,
      @NonNull TextView productValidDateText, @NonNull TextView studyClassRemindText) {
    // The constructor only stores; bind does all the checking before it is called.
    this.rootView = rootView;
    this.aiTagImage = aiTagImage;
    this.studyClassRemindImage = studyClassRemindImage;
    this.productTypeLayout = productTypeLayout;
    this.myClassTitleLayout = myClassTitleLayout;
    this.productTypeText = productTypeText;
    this.contentRootLayout = contentRootLayout;
    this.teacherView = teacherView;
    this.titleView = titleView;
    this.courseTimeText = courseTimeText;
    this.courseTimeLine = courseTimeLine;
    this.nextCourseText = nextCourseText;
    this.productValidDateText = productValidDateText;
    this.studyClassRemindText = studyClassRemindText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, since attachToRoot is false; addView below attaches and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFilterListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The thirteen lookups run in this order, and the first null breaks out. For example, a
      // missing teacherView leaves id as R.id.teacherView, and the six lookups after it never run.
      id = R.id.img_ai_tag;
      ImageView aiTagImage = rootView.findViewById(id);
      if (aiTagImage == null) {
        break missingId;
      }

      id = R.id.iv_study_class_remind;
      ImageView studyClassRemindImage = rootView.findViewById(id);
      if (studyClassRemindImage == null) {
        break missingId;
      }

      // Typed as LinearLayout; a view of another class under llProductType makes this assignment
      // throw ClassCastException, which escapes bind uncaught.
      id = R.id.llProductType;
      LinearLayout productTypeLayout = rootView.findViewById(id);
      if (productTypeLayout == null) {
        break missingId;
      }

      id = R.id.my_class_title;
      LinearLayout myClassTitleLayout = rootView.findViewById(id);
      if (myClassTitleLayout == null) {
        break missingId;
      }

      id = R.id.product_type_str;
      TextView productTypeText = rootView.findViewById(id);
      if (productTypeText == null) {
        break missingId;
      }

      id = R.id.rel_content_root;
      RelativeLayout contentRootLayout = rootView.findViewById(id);
      if (contentRootLayout == null) {
        break missingId;
      }

      id = R.id.teacherView;
      NewCommonTeacherView teacherView = rootView.findViewById(id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.title;
      // The view with id title must be a LorrorexTitle, or the assignment throws ClassCastException.
      LorrorexTitle titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView courseTimeText = rootView.findViewById(id);
      if (courseTimeText == null) {
        break missingId;
      }

      id = R.id.tv_course_time_line;
      View courseTimeLine = rootView.findViewById(id);
      if (courseTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_next_course;
      TextView nextCourseText = rootView.findViewById(id);
      if (nextCourseText == null) {
        break missingId;
      }

      id = R.id.tv_product_valid_date;
      TextView productValidDateText = rootView.findViewById(id);
      if (productValidDateText == null) {
        break missingId;
      }

      id = R.id.tv_study_class_remind;
      TextView studyClassRemindText = rootView.findViewById(id);
      if (studyClassRemindText == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException only after all thirteen views were found.
      return new GoodsFilterListItemBinding((RelativeLayout) rootView, aiTagImage,
          studyClassRemindImage, productTypeLayout, myClassTitleLayout, productTypeText,
          contentRootLayout, teacherView, titleView, courseTimeText, courseTimeLine,
          nextCourseText, productValidDateText, studyClassRemindText);
    }
    // Reached only through a break, so id is the one whose lookup returned null; getResourceName
    // turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
