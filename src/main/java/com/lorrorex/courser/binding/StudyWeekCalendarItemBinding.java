/*
 * Finds the views of the week calendar item once, so callers can fill in the course count, teacher
 * name, time and replay button, and switch between the normal and error containers. inflate builds
 * the tree and passes its root to bind. bind looks up each required child in a fixed order and
 * passes all of them to the private constructor. Both the normalView and errorView containers are
 * required. The first absent ID stops binding with a NullPointerException naming that resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

/**
 * Typed references for view_study_weekcalendar_item. courseTitle is the custom LorrorexTitle.
 * scrollView is the root itself, so getRoot() and scrollView are the same NestedScrollView.
 */
public final class StudyWeekCalendarItemBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView allCourseImage;

    @NonNull
    public final TextView allCourseText;

    @NonNull
    public final LorrorexTitle courseTitle;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Required by bind just like normalView; this binding only holds the references and does not
     * set which of the two is visible.
     */
    @NonNull
    public final LinearLayout errorView;

    @NonNull
    public final LinearLayout normalView;

    @NonNull
    public final TextView showReplayTextButton;

    @NonNull
    public final TextView teacherNameText;

    /**
     * Bound from the time_text_view ID; the field name and the ID differ, so search for the ID
     * when changing the layout.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView todayCourseNumText;

    /**
     * Private; every argument has already passed bind's null checks, and the root appears twice,
     * as rootView and as scrollView.
     */
    private StudyWeekCalendarItemBinding(@NonNull NestedScrollView rootView,
                                         @NonNull ImageView allCourseImage, @NonNull TextView allCourseText,
                                         @NonNull LorrorexTitle courseTitle,
                                         @NonNull NestedScrollView scrollView,
                                         @NonNull LinearLayout errorView,
                                         @NonNull LinearLayout normalView,
                                         @NonNull TextView showReplayTextButton,
                                         @NonNull TextView teacherNameText, @NonNull TextView timeText,
                                         @NonNull TextView todayCourseNumText) {
        this.rootView = rootView;
        this.allCourseImage = allCourseImage;
        this.allCourseText = allCourseText;
        this.courseTitle = courseTitle;
        this.scrollView = scrollView;
        this.errorView = errorView;
        this.normalView = normalView;
        this.showReplayTextButton = showReplayTextButton;
        this.teacherNameText = teacherNameText;
        this.timeText = timeText;
        this.todayCourseNumText = todayCourseNumText;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyWeekCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached and gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout parameters only. Attaching
     * is a separate addView call, and a true attachToParent with a null parent cannot be honoured.
     */
    @NonNull
    public static StudyWeekCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_study_weekcalendar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyWeekCalendarItemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a failed lookup, it still identifies the
        // missing view.
        int id;
        missingId:
        {
            id = R.id.all_course_image;
            ImageView allCourseImage = rootView.findViewById(id);
            if (allCourseImage == null) {
                break missingId;
            }

            id = R.id.all_course_text;
            TextView allCourseText = rootView.findViewById(id);
            if (allCourseText == null) {
                break missingId;
            }

            id = R.id.course_title;
            LorrorexTitle courseTitle = rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }

            // The cast comes after the course_title lookup. If the root is not a NestedScrollView,
            // it throws a ClassCastException instead of the missing-ID error.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.errorView;
            LinearLayout errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.normal_view;
            LinearLayout normalView = rootView.findViewById(id);
            if (normalView == null) {
                break missingId;
            }

            id = R.id.show_replay_text_button;
            TextView showReplayTextButton = rootView.findViewById(id);
            if (showReplayTextButton == null) {
                break missingId;
            }

            id = R.id.teacher_name_text;
            TextView teacherNameText = rootView.findViewById(id);
            if (teacherNameText == null) {
                break missingId;
            }

            id = R.id.time_text_view;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.today_course_num_text;
            TextView todayCourseNumText = rootView.findViewById(id);
            if (todayCourseNumText == null) {
                break missingId;
            }

            return new StudyWeekCalendarItemBinding((NestedScrollView) rootView, allCourseImage,
                    allCourseText, courseTitle, scrollView, errorView, normalView,
                    showReplayTextButton, teacherNameText, timeText, todayCourseNumText);
        }
        // For example, a layout without today_course_num_text passes all eight earlier lookups and
        // fails on this one, so the message names that resource. Lookups stop at the first miss,
        // so at most one ID is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
