/*
 * Binds the views of the item_ai_course_single_adapter_view layout into typed final fields, so
 * callers reach them without repeated lookups. Callers either call inflate, which builds the view
 * tree and hands its root to bind, or pass an already inflated root to bind directly. bind looks
 * up five descendant views in a fixed order and builds the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.aicourse.CircularProgressView;

public final class AiCourseSingleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CircularProgressView circularProgressView;
    @NonNull
    public final RelativeLayout relLearnProgress;
    @NonNull
    public final TextView tvLearnLink;
    @NonNull
    public final TextView tvLearnLinkProgress;
    @NonNull
    public final View viewGreyLine;

    private AiCourseSingleItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressView circularProgressView, @NonNull RelativeLayout relLearnProgress,
                                      @NonNull TextView tvLearnLink, @NonNull TextView tvLearnLinkProgress, @NonNull View viewGreyLine) {
        this.rootView = rootView;
        this.circularProgressView = circularProgressView;
        this.relLearnProgress = relLearnProgress;
        this.tvLearnLink = tvLearnLink;
        this.tvLearnLinkProgress = tvLearnLinkProgress;
        this.viewGreyLine = viewGreyLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiCourseSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-derived layout params and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiCourseSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, and attaching is done by hand below, so the parent still shapes
        // the root's layout params while the caller decides whether to attach it; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ai_course_single_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiCourseSingleItemBinding bind(@NonNull View rootView) {
        int id;
        // Each successful lookup moves id on to the next ID. A null result skips every remaining
        // nested check and drops out of this block, leaving id set to the ID that failed.
        missingId:
        {
            id = R.id.circular_progress_view;
            CircularProgressView circularProgressView = rootView.findViewById(id);
            if (circularProgressView != null) {
                id = R.id.rel_learn_progress;
                RelativeLayout relLearnProgress = rootView.findViewById(id);
                if (relLearnProgress != null) {
                    id = R.id.tv_learn_link;
                    TextView tvLearnLink = rootView.findViewById(id);
                    if (tvLearnLink != null) {
                        id = R.id.tv_learn_link_progress;
                        TextView tvLearnLinkProgress = rootView.findViewById(id);
                        if (tvLearnLinkProgress != null) {
                            id = R.id.view_grey_line;
                            View viewGrayLine = rootView.findViewById(id);
                            if (viewGrayLine != null) {
                                return new AiCourseSingleItemBinding((ConstraintLayout) rootView, circularProgressView,
                                        relLearnProgress, tvLearnLink, tvLearnLinkProgress, viewGrayLine);
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_learn_link and view_grey_line were both absent, the checks stop at
        // tv_learn_link, so only that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
