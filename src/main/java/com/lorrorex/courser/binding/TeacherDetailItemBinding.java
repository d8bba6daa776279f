/*
 * Binds fragment_teacherdetail_listteacher_item, a LinearLayout item with two parallel groups,
 * cclst and sclst, each with an icon, count, title and wrapping layout, plus two RecyclerViews.
 * bind makes ten lookups in a fixed order and reuses the root as container. It throws a
 * NullPointerException naming the first missing id, so a returned binding has all eleven public
 * fields non-null. The RecyclerViews are returned exactly as found, with no adapter or layout
 * manager set here.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TeacherDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countCclstIcon;

  @NonNull
  public final ImageView countSclstIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView cclstCount;

  @NonNull
  public final TextView cclstTitle;

  @NonNull
  public final LinearLayout cclstView;

  @NonNull
  public final TextView sclstCount;

  @NonNull
  public final TextView sclstTitle;

  @NonNull
  public final LinearLayout sclstView;

  @NonNull
  public final RecyclerView courseGoodsList;

  @NonNull
  public final RecyclerView singleGoodsList;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private TeacherDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countCclstIcon, @NonNull ImageView countSclstIcon,
      @NonNull LinearLayout container, @NonNull TextView cclstCount, @NonNull TextView cclstTitle,
      @NonNull LinearLayout cclstView, @NonNull TextView sclstCount, @NonNull TextView sclstTitle,
      @NonNull LinearLayout sclstView, @NonNull RecyclerView courseGoodsList,
      @NonNull RecyclerView singleGoodsList) {
    this.rootView = rootView;
    this.countCclstIcon = countCclstIcon;
    this.countSclstIcon = countSclstIcon;
    this.container = container;
    this.cclstCount = cclstCount;
    this.cclstTitle = cclstTitle;
    this.cclstView = cclstView;
    this.sclstCount = sclstCount;
    this.sclstTitle = sclstTitle;
    this.sclstView = sclstView;
    this.courseGoodsList = courseGoodsList;
    this.singleGoodsList = singleGoodsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; addView attaches afterwards only on
    // request.
    View view = inflater.inflate(R.layout.fragment_teacherdetail_listteacher_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static TeacherDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Both icon ids are checked before any count or title, so with several ids missing the icons
      // are reported first.
      id = R.id.fragmentTeacherItemCountcclstIcom;
      ImageView countCclstIcon = rootView.findViewById(id);
      if (countCclstIcon == null) {
        break missingId;
      }

      id = R.id.fragmentTeacherItemCountsclstIcom;
      ImageView countSclstIcon = rootView.findViewById(id);
      if (countSclstIcon == null) {
        break missingId;
      }

      // container is the root cast directly, with no lookup; id keeps the previous value, and a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fragmentTeacherItemcclstCount;
      TextView cclstCount = rootView.findViewById(id);
      if (cclstCount == null) {
        break missingId;
      }

      id = R.id.fragmentTeacherItemcclstTitle;
      TextView cclstTitle = rootView.findViewById(id);
      if (cclstTitle == null) {
        break missingId;
      }

      // cclstView is the wrapper for the cclst count, title and icon looked up around it, and it
      // is checked after them in this sequence.
      id = R.id.fragmentTeacherItemcclstView;
      LinearLayout cclstView = rootView.findViewById(id);
      if (cclstView == null) {
        break missingId;
      }

      id = R.id.fragmentTeacherItemsclstCount;
      TextView sclstCount = rootView.findViewById(id);
      if (sclstCount == null) {
        break missingId;
      }

      id = R.id.fragmentTeacherItemsclstTitle;
      TextView sclstTitle = rootView.findViewById(id);
      if (sclstTitle == null) {
        break missingId;
      }

      id = R.id.fragmentTeacherItemsclstView;
      LinearLayout sclstView = rootView.findViewById(id);
      if (sclstView == null) {
        break missingId;
      }

      // The two lists are looked up last, so a missing list id is reported only when all eight
      // earlier ids were found.
      id = R.id.rv_teacher_course_goods;
      RecyclerView courseGoodsList = rootView.findViewById(id);
      if (courseGoodsList == null) {
        break missingId;
      }

      id = R.id.rv_teacher_single_goods;
      RecyclerView singleGoodsList = rootView.findViewById(id);
      if (singleGoodsList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so getRoot and container
      // return the same LinearLayout.
      return new TeacherDetailItemBinding((LinearLayout) rootView, countCclstIcon, countSclstIcon,
          container, cclstCount, cclstTitle, cclstView, sclstCount, sclstTitle, sclstView,
          courseGoodsList, singleGoodsList);
    }
    // The name comes from whichever id failed last; for example, if only rv_teacher_single_goods
    // is absent, the message reads "Missing required view with ID: " followed by that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
