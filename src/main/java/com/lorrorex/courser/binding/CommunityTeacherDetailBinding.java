/*
 * Gives typed, non-null access to the root RelativeLayout of
 * R.layout.fragment_community_teacher_detail and four views inside it. Both inflate overloads end
 * in bind, which is the only caller of the private constructor. bind looks each view up by id in a
 * fixed order and either returns a fully populated instance or throws before any instance exists.
 * A caller therefore either inflates through this class or hands bind a root that is already
 * inflated from a layout with the same ids.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommunityTeacherDetailBinding implements ViewBinding {

    /**
     * The root view of the inflated layout; kept private and handed out through getRoot, as the
     * ViewBinding contract requires.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final NestedScrollView defaultErrorScrollView;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout teacherDetailContentSmartRefreshLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout teacherDetailErrorView;

    private CommunityTeacherDetailBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull NestedScrollView defaultErrorScrollView, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull SmartRefreshLayout teacherDetailContentSmartRefreshLayout, @androidx.annotation.NonNull RelativeLayout teacherDetailErrorView) {
        this.rootView = rootView;
        this.defaultErrorScrollView = defaultErrorScrollView;
        this.recyclerView = recyclerView;
        this.teacherDetailContentSmartRefreshLayout = teacherDetailContentSmartRefreshLayout;
        this.teacherDetailErrorView = teacherDetailErrorView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CommunityTeacherDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so layout_*
        // attributes on the layout's own root are not applied.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CommunityTeacherDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; attaching
        // always happens through the explicit addView below, so when attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_community_teacher_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CommunityTeacherDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so the exception below can name a missing one.
        int id;
        // Any lookup that returns null breaks out of this block, skipping the return and landing
        // on the throw; views are checked in this order, so only the first missing one is
        // reported. For example, a layout lacking recycler_view fails after one successful lookup.
        missingId: {
            id = R.id.defaultErrorScrollView;
            NestedScrollView defaultErrorScrollView = rootView.findViewById(id);
            if (defaultErrorScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.teacher_detail_content_smart_refresh_layout;
            SmartRefreshLayout teacherDetailContentSmartRefreshLayout = rootView.findViewById(id);
            if (teacherDetailContentSmartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.teacher_detail_error_view;
            RelativeLayout teacherDetailErrorView = rootView.findViewById(id);
            if (teacherDetailErrorView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // RelativeLayout.
            return new CommunityTeacherDetailBinding((RelativeLayout) rootView,
                    defaultErrorScrollView, recyclerView, teacherDetailContentSmartRefreshLayout,
                    teacherDetailErrorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
