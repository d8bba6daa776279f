/*
 * Binds the view_undoing_playback_item layout to typed fields. bind takes the RelativeLayout root
 * as both the root and wrapperLayout. It then looks up six required children by id in order and
 * throws a NullPointerException naming the first one missing. The inflate overloads load the
 * layout unattached, optionally add it to a parent, and then call bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;

/**
 * view_undoing_playback_item布局的view_binding类
 */
public final class UndoingPlaybackItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The same view as the root, not a child found by id.
     */
    @NonNull
    public final RelativeLayout wrapperLayout;

    /**
     * Its id is tv_course_des but its type is LorrorexTitle; a view of another type with that id
     * makes bind fail with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final LorrorexTitle courseDesc;

    @NonNull
    public final TextView courseTitle;

    @NonNull
    public final TextView lookPlaybackText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final NewCommonTeacherView teacherView;

    /**
     * Order matches the call in bind. Three TextView parameters share a type, so reordering them
     * here without changing that call would swap fields with no compile error.
     */
    private UndoingPlaybackItemBinding(@NonNull RelativeLayout rootLayout,
                                       @NonNull RelativeLayout wrapperLayout,
                                       @NonNull NewCommonTeacherView teacherView,
                                       @NonNull LorrorexTitle courseDesc,
                                       @NonNull TextView courseTitle,
                                       @NonNull TextView lookPlaybackText,
                                       @NonNull TextView timeText,
                                       @NonNull View bottomLine) {
        this.rootLayout = rootLayout;
        this.wrapperLayout = wrapperLayout;
        this.teacherView = teacherView;
        this.courseDesc = courseDesc;
        this.courseTitle = courseTitle;
        this.lookPlaybackText = lookPlaybackText;
        this.timeText = timeText;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UndoingPlaybackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UndoingPlaybackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by inflate so that bind gets the item root; a null parent is valid only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.view_undoing_playback_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UndoingPlaybackItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Unlike the other binding classes, this cast comes before any lookup, so a root that
            // is not a RelativeLayout fails with ClassCastException before any id is checked.
            RelativeLayout wrapperLayout = (RelativeLayout) rootView;

            id = R.id.teacherView;
            NewCommonTeacherView teacherView = rootView.findViewById(id);
            if (teacherView == null) {
                break missingId;
            }

            id = R.id.tv_course_des;
            LorrorexTitle courseDesc = rootView.findViewById(id);
            if (courseDesc == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView courseTitle = rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.tv_look_playback;
            TextView lookPlaybackText = rootView.findViewById(id);
            if (lookPlaybackText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // Looked up as a plain View, so a view of any type with this id passes.
            id = R.id.view_bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            return new UndoingPlaybackItemBinding((RelativeLayout) rootView, wrapperLayout, teacherView, courseDesc,
                    courseTitle, lookPlaybackText, timeText, bottomLine);
        }
        // Only the first missing id in lookup order appears; for example, with tv_time and
        // view_bottom_line both absent, the message names tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
