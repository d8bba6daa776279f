/*
 * Binds a teacher list screen with a RelativeLayout root to six required views: a head line, a
 * CommonHeadBar, an error view, a sliding title view with a divider, and a ViewPager. inflate
 * creates the root without attaching it, adds it to the parent only on request, then calls bind.
 * bind looks up each id in order and stops with a NullPointerException at the first missing one.
 * Only a complete set of views produces a binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexMallTitleSlidingView;

/**
 * View binding for {@code activity_teacher_list}.
 */
public final class TeacherListBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any view with the line_head id satisfies this lookup.
     */
    @NonNull
    public final View lineHead;

    @NonNull
    public final CommonHeadBar headBar;

    @NonNull
    public final RelativeLayout mainErrorView;

    /**
     * The project's LorroRexMallTitleSlidingView, found under teacherList_slidingView. Any other
     * type with that id makes bind throw a ClassCastException.
     */
    @NonNull
    public final LorroRexMallTitleSlidingView slidingView;

    /**
     * Typed as a plain View, like lineHead, so the divider's actual class does not matter here.
     */
    @NonNull
    public final View slidingViewDivider;

    /**
     * This is the androidx ViewPager, not ViewPager2. A view with this id must be that class or a
     * subclass.
     */
    @NonNull
    public final ViewPager viewPager;

    private TeacherListBinding2(@NonNull RelativeLayout rootView, @NonNull View lineHead,
            @NonNull CommonHeadBar headBar, @NonNull RelativeLayout mainErrorView,
            @NonNull LorroRexMallTitleSlidingView slidingView, @NonNull View slidingViewDivider,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.lineHead = lineHead;
        this.headBar = headBar;
        this.mainErrorView = mainErrorView;
        this.slidingView = slidingView;
        this.slidingViewDivider = slidingViewDivider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params. Adding the root is left to the flag.
        View root = inflater.inflate(R.layout.activity_teacher_list, parent, false);
        if (attachToParent) {
            // Reaching this line with a null parent throws, so callers must pass a parent whenever
            // they set attachToParent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherListBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The order is line_head, teacherList_headBar, teacherListMainErrorView,
        // teacherList_slidingView, its divider, then teacherListViewPager. A missing head bar
        // stops the search before the error view, the sliding view and the pager are looked up.
        missingId: {
            id = R.id.line_head;
            View lineHead = rootView.findViewById(R.id.line_head);
            if (lineHead == null) {
                break missingId;
            }

            id = R.id.teacherList_headBar;
            CommonHeadBar headBar = rootView.findViewById(R.id.teacherList_headBar);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.teacherListMainErrorView;
            RelativeLayout mainErrorView = rootView.findViewById(R.id.teacherListMainErrorView);
            if (mainErrorView == null) {
                break missingId;
            }

            id = R.id.teacherList_slidingView;
            LorroRexMallTitleSlidingView slidingView = rootView.findViewById(R.id.teacherList_slidingView);
            if (slidingView == null) {
                break missingId;
            }

            id = R.id.teacherList_slidingView_divider;
            View slidingViewDivider = rootView.findViewById(R.id.teacherList_slidingView_divider);
            if (slidingViewDivider == null) {
                break missingId;
            }

            id = R.id.teacherListViewPager;
            ViewPager viewPager = rootView.findViewById(R.id.teacherListViewPager);
            if (viewPager == null) {
                break missingId;
            }

            // Succeeds only when the root itself is a RelativeLayout. Any other root type throws a
            // ClassCastException here.
            return new TeacherListBinding2((RelativeLayout) rootView, lineHead, headBar,
                    mainErrorView, slidingView, slidingViewDivider, viewPager);
        }
        // Builds the full resource name of the missing id for the exception message. This call
        // throws Resources.NotFoundException if the id is not defined in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
