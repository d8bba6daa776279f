/*
 * Provides typed references to the views of the activity_teacher_discount layout: an error view, a
 * HeadBar, a RecyclerView, a SmartRefreshLayout, and a divider found by the viewLine id. inflate
 * builds the tree and calls bind, which checks the five ids in turn and throws a
 * NullPointerException naming the first one absent. All references are final and set only by the
 * private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TeacherDiscountBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final HeadBar headBar;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Found through the viewLine id rather than line, and typed as plain View.
     */
    @NonNull
    public final View line;

    private TeacherDiscountBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout errorView, @NonNull HeadBar headBar,
            @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull View line) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.headBar = headBar;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. If attachToParent is true, parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_teacher_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherDiscountBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the view being searched, so a null result leaves the missing view's id for the
        // message. For example, with teacherDiscountListView absent, the refresh layout and line
        // lookups are skipped and the message names the list view.
        missingId: {
            id = R.id.defaultErrorView;
            RelativeLayout errorView = rootView.findViewById(id);
            if (errorView != null) {
                id = R.id.teacherDiscountHeadBar;
                HeadBar headBar = rootView.findViewById(id);
                if (headBar != null) {
                    id = R.id.teacherDiscountListView;
                    RecyclerView listView = rootView.findViewById(id);
                    if (listView != null) {
                        id = R.id.teacherDiscountRefreshLayout;
                        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                        if (refreshLayout != null) {
                            id = R.id.viewLine;
                            View line = rootView.findViewById(id);
                            if (line != null) {
                                // rootView is cast to RelativeLayout here, so a root of another
                                // type throws a ClassCastException once every child has been
                                // found.
                                return new TeacherDiscountBinding((RelativeLayout) rootView, errorView, headBar,
                                        listView, refreshLayout, line);
                            }
                        }
                    }
                }
            }
            // Only a failed lookup reaches this break.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
