/*
 * Binds the fragment_teacher_course layout: a RelativeLayout root holding two NestedScrollViews,
 * two RecyclerViews, two plain Views, two TextViews, two LinearLayouts and one nested
 * RelativeLayout. inflate builds the tree from that layout and delegates to bind. bind resolves
 * all eleven required IDs in a fixed order and constructs the binding only when every one is
 * present. If any single ID is missing, bind aborts with a NullPointerException that names it, so
 * a binding never exists with a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CourseTeacherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View blueTag;
    @NonNull
    public final View blueTag2;
    @NonNull
    public final NestedScrollView defaultErrorScrollView;
    @NonNull
    public final RelativeLayout errorView;
    @NonNull
    public final TextView fragmentTeacherItemcclstCount;
    @NonNull
    public final LinearLayout fragmentTeacherItemcclstView;
    @NonNull
    public final TextView fragmentTeacherItemsclstCount;
    @NonNull
    public final LinearLayout fragmentTeacherItemsclstView;
    @NonNull
    public final RecyclerView rvTeacherCourseGoods;
    @NonNull
    public final RecyclerView rvTeacherSingleGoods;
    @NonNull
    public final NestedScrollView teacherFragment;

    /**
     * Private, so every instance comes from bind with all views already found. The parameters come
     * in same-typed pairs (two Views, two NestedScrollViews, two TextViews, two LinearLayouts, two
     * RecyclerViews), so swapping a pair would compile silently. The argument order in bind must
     * keep matching the field meanings.
     */
    private CourseTeacherBinding(@NonNull RelativeLayout rootView, @NonNull View blueTag, @NonNull View blueTag2, @NonNull NestedScrollView defaultErrorScrollView,
                                 @NonNull RelativeLayout errorView, @NonNull TextView fragmentTeacherItemcclstCount, @NonNull LinearLayout fragmentTeacherItemcclstView, @NonNull TextView fragmentTeacherItemsclstCount,
                                 @NonNull LinearLayout fragmentTeacherItemsclstView, @NonNull RecyclerView rvTeacherCourseGoods, @NonNull RecyclerView rvTeacherSingleGoods, @NonNull NestedScrollView teacherFragment) {
        this.rootView = rootView;
        this.blueTag = blueTag;
        this.blueTag2 = blueTag2;
        this.defaultErrorScrollView = defaultErrorScrollView;
        this.errorView = errorView;
        this.fragmentTeacherItemcclstCount = fragmentTeacherItemcclstCount;
        this.fragmentTeacherItemcclstView = fragmentTeacherItemcclstView;
        this.fragmentTeacherItemsclstCount = fragmentTeacherItemsclstCount;
        this.fragmentTeacherItemsclstView = fragmentTeacherItemsclstView;
        this.rvTeacherCourseGoods = rvTeacherCourseGoods;
        this.rvTeacherSingleGoods = rvTeacherSingleGoods;
        this.teacherFragment = teacherFragment;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without parent-derived layout params and detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater so that only the manual addView below attaches the root,
        // while the parent, when given, still supplies layout params; attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_teacher_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseTeacherBinding bind(@NonNull View rootView) {
        int id;
        // Each passing check sets id to the next ID to look up. The first null result exits this
        // labeled block with id naming the missing view, and no later ID is checked.
        missingId:
        {
            id = R.id.blue_tag;
            View blueTag = rootView.findViewById(id);
            if (blueTag != null) {
                id = R.id.blue_tag_2;
                View blueTag2 = rootView.findViewById(id);
                if (blueTag2 != null) {
                    id = R.id.defaultErrorScrollView;
                    NestedScrollView defaultErrorScrollView = rootView.findViewById(id);
                    if (defaultErrorScrollView != null) {
                        id = R.id.errorView;
                        RelativeLayout errorView = rootView.findViewById(id);
                        if (errorView != null) {
                            id = R.id.fragmentTeacherItemcclstCount;
                            TextView fragmentTeacherItemcclstCount = rootView.findViewById(id);
                            if (fragmentTeacherItemcclstCount != null) {
                                id = R.id.fragmentTeacherItemcclstView;
                                LinearLayout fragmentTeacherItemcclstView = rootView.findViewById(id);
                                if (fragmentTeacherItemcclstView != null) {
                                    id = R.id.fragmentTeacherItemsclstCount;
                                    TextView fragmentTeacherItemsclstCount = rootView.findViewById(id);
                                    if (fragmentTeacherItemsclstCount != null) {
                                        id = R.id.fragmentTeacherItemsclstView;
                                        LinearLayout fragmentTeacherItemsclstView = rootView.findViewById(id);
                                        if (fragmentTeacherItemsclstView != null) {
                                            id = R.id.rv_teacher_course_goods;
                                            RecyclerView rvTeacherCourseGoods = rootView.findViewById(id);
                                            if (rvTeacherCourseGoods != null) {
                                                id = R.id.rv_teacher_single_goods;
                                                RecyclerView rvTeacherSingleGoods = rootView.findViewById(id);
                                                if (rvTeacherSingleGoods != null) {
                                                    id = R.id.teacherFragment;
                                                    NestedScrollView teacherFragment = rootView.findViewById(id);
                                                    if (teacherFragment != null) {
                                                        // The cast happens only after all eleven lookups
                                                        // succeed, so a root that is not a RelativeLayout
                                                        // throws ClassCastException here rather than the
                                                        // missing-view exception.
                                                        return new CourseTeacherBinding((RelativeLayout) rootView, blueTag, blueTag2,
                                                                defaultErrorScrollView, errorView, fragmentTeacherItemcclstCount, fragmentTeacherItemcclstView,
                                                                fragmentTeacherItemsclstCount, fragmentTeacherItemsclstView, rvTeacherCourseGoods,
                                                                rvTeacherSingleGoods, teacherFragment);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rv_teacher_course_goods is missing, the eight lookups before it succeed,
        // the ninth fails, and the message names rv_teacher_course_goods even if teacherFragment
        // is missing as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
