/*
 * Binds the three views of the view_study_center_course_property layout. Unlike the other
 * bindings, the root here is the caller's parent container. inflate adds the layout's views
 * straight into parent and then calls bind on parent itself. bind finds each view among parent's
 * descendants and throws a NullPointerException that names the first id it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.LivePropertyWrapTextView;

import androidx.viewbinding.ViewBinding;

public final class CoursePropertyBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller supplied, not a view
     * created from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView downloadState;

    @NonNull
    public final TextView learnProgress;

    @NonNull
    public final LivePropertyWrapTextView property;

    private CoursePropertyBinding(@NonNull View rootView, @NonNull ImageView downloadState, @NonNull TextView learnProgress, @NonNull LivePropertyWrapTextView property) {
        this.rootView = rootView;
        this.downloadState = downloadState;
        this.learnProgress = learnProgress;
        this.property = property;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only factory that inflates. It always attaches to parent, so there is no detached form.
     */
    @NonNull
    public static CoursePropertyBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time; this check makes a null parent fail
        // with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent and returns parent. That is
        // why the binding is built from parent rather than from the inflate result.
        inflater.inflate(R.layout.view_study_center_course_property, parent);
        return bind(parent);
    }

    @NonNull
    public static CoursePropertyBinding bind(@NonNull View rootView) {
        // Records the id of each lookup in turn so the failure branch can name the view that was
        // not found.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.tv_course_download_state;
            ImageView downloadState = rootView.findViewById(R.id.tv_course_download_state);
            if (downloadState == null) {
                break missingId;
            }

            id = R.id.tv_course_learn_progress;
            TextView learnProgress = rootView.findViewById(R.id.tv_course_learn_progress);
            if (learnProgress == null) {
                break missingId;
            }

            id = R.id.tv_course_property;
            LivePropertyWrapTextView property = rootView.findViewById(R.id.tv_course_property);
            if (property == null) {
                break missingId;
            }

            // No cast is needed because rootView stays a plain View, so any container type is
            // accepted as the root.
            return new CoursePropertyBinding(rootView, downloadState, learnProgress, property);
        }
        // For example, a missing progress view yields a message ending in
        // <package>:id/tv_course_learn_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
