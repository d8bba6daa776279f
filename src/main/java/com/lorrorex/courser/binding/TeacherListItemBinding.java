/*
 * Gives typed access to every view in one teacher list item: text, image and layout views plus
 * several custom label and title views, including two parallel groups suffixed One and Two. The
 * inflate overloads build the item layout and pass its root to bind. bind looks up twenty-one
 * required ids one after another and only then builds the instance through the private
 * constructor. The root itself is not looked up: bind casts it to LinearLayout, and getRoot
 * returns it. Because the constructor is private and bind returns only after all lookups succeed,
 * every field of a created binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

public final class TeacherListItemBinding implements ViewBinding {
  /**
   * The item's top view; bind casts the passed view to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followText;

  /**
   * Fresco's SimpleDraweeView, which loads its picture from a URI set on it rather than from a
   * bitmap handed in directly.
   */
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final FrameLayout iconLayout;

  /**
   * The One and Two fields for describe labels, titles and single-course layouts are all required,
   * so a layout providing only one of the groups fails binding.
   */
  @NonNull
  public final GoodsDescribeLabelView describeOne;

  @NonNull
  public final GoodsDescribeLabelView describeTwo;

  @NonNull
  public final RelativeLayout moreView;

  @NonNull
  public final LinearLayout singleCourseLayoutOne;

  @NonNull
  public final LinearLayout singleCourseLayoutTwo;

  @NonNull
  public final LorrorexTitle titleOne;

  @NonNull
  public final LorrorexTitle titleTwo;

  @NonNull
  public final RelativeLayout mainInfoLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final NewTagView subjectView;

  @NonNull
  public final TextView videoNum;

  @NonNull
  public final TextView certificationText;

  /**
   * Private so instances come only from bind, after every view has been found; the root is passed
   * first and is the same view bind received.
   */
  private TeacherListItemBinding(@NonNull LinearLayout root, @NonNull TextView fansNum,
      @NonNull ImageView followIcon, @NonNull LinearLayout followLayout,
      @NonNull TextView followText, @NonNull SimpleDraweeView icon,
      @NonNull FrameLayout iconLayout, @NonNull GoodsDescribeLabelView describeOne,
      @NonNull GoodsDescribeLabelView describeTwo, @NonNull RelativeLayout moreView,
      @NonNull LinearLayout singleCourseLayoutOne, @NonNull LinearLayout singleCourseLayoutTwo,
      @NonNull LorrorexTitle titleOne, @NonNull LorrorexTitle titleTwo,
      @NonNull RelativeLayout mainInfoLayout, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull TextView playNum, @NonNull TextView sexText,
      @NonNull NewTagView subjectView, @NonNull TextView videoNum,
      @NonNull TextView certificationText) {
    this.root = root;
    this.fansNum = fansNum;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.followText = followText;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.describeOne = describeOne;
    this.describeTwo = describeTwo;
    this.moreView = moreView;
    this.singleCourseLayoutOne = singleCourseLayoutOne;
    this.singleCourseLayoutTwo = singleCourseLayoutTwo;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.mainInfoLayout = mainInfoLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.playNum = playNum;
    this.sexText = sexText;
    this.subjectView = subjectView;
    this.videoNum = videoNum;
    this.certificationText = certificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's own layout params are not applied until the
    // caller adds it to a container, such as a list row holder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root, not the parent;
    // parent, when given, only supplies layout params, and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_teacher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to the id being searched; with all twenty-one
    // found, the return inside the block runs and the throw below is skipped.
    missingId: {
      id = R.id.teacher_fans_num;
      TextView fansNum = rootView.findViewById(id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.teacher_follow_icon;
      ImageView followIcon = rootView.findViewById(id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.teacher_follow_layout;
      LinearLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.teacher_follow_tv;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.teacher_icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.teacher_icon_layout;
      FrameLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.teacher_item_describe_one;
      GoodsDescribeLabelView describeOne = rootView.findViewById(id);
      if (describeOne == null) {
        break missingId;
      }

      id = R.id.teacher_item_describe_two;
      GoodsDescribeLabelView describeTwo = rootView.findViewById(id);
      if (describeTwo == null) {
        break missingId;
      }

      id = R.id.teacher_item_more_view;
      RelativeLayout moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.teacher_item_single_course_layout_one;
      LinearLayout singleCourseLayoutOne = rootView.findViewById(id);
      if (singleCourseLayoutOne == null) {
        break missingId;
      }

      id = R.id.teacher_item_single_course_layout_two;
      LinearLayout singleCourseLayoutTwo = rootView.findViewById(id);
      if (singleCourseLayoutTwo == null) {
        break missingId;
      }

      id = R.id.teacher_item_title_one;
      LorrorexTitle titleOne = rootView.findViewById(id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.teacher_item_title_two;
      LorrorexTitle titleTwo = rootView.findViewById(id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.teacherList_item_main_info_layout;
      RelativeLayout mainInfoLayout = rootView.findViewById(id);
      if (mainInfoLayout == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.teacher_name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.teacher_play_num;
      TextView playNum = rootView.findViewById(id);
      if (playNum == null) {
        break missingId;
      }

      id = R.id.teacher_sex_tv;
      TextView sexText = rootView.findViewById(id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.teacher_subjectView;
      NewTagView subjectView = rootView.findViewById(id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.teacher_video_num;
      TextView videoNum = rootView.findViewById(id);
      if (videoNum == null) {
        break missingId;
      }

      id = R.id.tvTeacherCertification;
      TextView certificationText = rootView.findViewById(id);
      if (certificationText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast happens here, so a wrong root type
      // surfaces as ClassCastException only after all ids were found.
      return new TeacherListItemBinding((LinearLayout) rootView, fansNum, followIcon, followLayout,
          followText, icon, iconLayout, describeOne, describeTwo, moreView, singleCourseLayoutOne,
          singleCourseLayoutTwo, titleOne, titleTwo, mainInfoLayout, name, nameLayout, playNum,
          sexText, subjectView, videoNum, certificationText);
    }
    // For example, if the view with id teacher_video_num were absent, id would still hold that id
    // here, and the message would end in its qualified name in the form
    // package:id/teacher_video_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
