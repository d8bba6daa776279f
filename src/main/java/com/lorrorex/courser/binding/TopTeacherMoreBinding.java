/*
 * Wraps item_topteacher_more_layout so callers reach a LorrorexTitle, a Fresco SimpleDraweeView, a
 * FrameLayout, a HalfTextView and three text views as typed fields under a LinearLayout root. The
 * inflate overloads create the layout and pass it to bind, and bind can also wrap a view inflated
 * elsewhere. bind checks the seven ids in a fixed order and throws NullPointerException naming the
 * first one missing. Only then does it cast the root to LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.main.widget.HalfTextView;

import androidx.viewbinding.ViewBinding;

public final class TopTeacherMoreBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * divider, leftMargin and rightMargin are found by tv_divider, tv_left_margin and
     * tv_right_margin and are only required to be TextViews.
     */
    @androidx.annotation.NonNull
    public final TextView divider;

    @androidx.annotation.NonNull
    public final TextView leftMargin;

    @androidx.annotation.NonNull
    public final TextView rightMargin;

    @androidx.annotation.NonNull
    public final LorrorexTitle subjectAndName;

    /**
     * This binding only finds the Fresco view; nothing here sets an image on it.
     */
    @androidx.annotation.NonNull
    public final SimpleDraweeView teacherAvatar;

    @androidx.annotation.NonNull
    public final FrameLayout teacherContain;

    @androidx.annotation.NonNull
    public final HalfTextView teacherIntro;

    private TopTeacherMoreBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                  @androidx.annotation.NonNull TextView divider, @androidx.annotation.NonNull TextView leftMargin,
                                  @androidx.annotation.NonNull TextView rightMargin, @androidx.annotation.NonNull LorrorexTitle subjectAndName,
                                  @androidx.annotation.NonNull SimpleDraweeView teacherAvatar,
                                  @androidx.annotation.NonNull FrameLayout teacherContain, @androidx.annotation.NonNull HalfTextView teacherIntro) {
        this.rootView = rootView;
        this.divider = divider;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.subjectAndName = subjectAndName;
        this.teacherAvatar = teacherAvatar;
        this.teacherContain = teacherContain;
        this.teacherIntro = teacherIntro;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TopTeacherMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TopTeacherMoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced false for the inflater, so parent only supplies layout params. The
        // addView below needs a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_topteacher_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TopTeacherMoreBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // The custom-typed views are looked up first (subject_and_name, teacher_avatar,
        // teacher_contain, teacher_intro), then the tv_ ids. A layout missing both teacher_intro
        // and tv_divider therefore reports teacher_intro.
        missingId:
        {
            id = R.id.subject_and_name;
            LorrorexTitle subjectAndName = rootView.findViewById(id);
            if (subjectAndName == null) {
                break missingId;
            }

            id = R.id.teacher_avatar;
            SimpleDraweeView teacherAvatar = rootView.findViewById(id);
            if (teacherAvatar == null) {
                break missingId;
            }

            id = R.id.teacher_contain;
            FrameLayout teacherContain = rootView.findViewById(id);
            if (teacherContain == null) {
                break missingId;
            }

            id = R.id.teacher_intro;
            // HalfTextView is a custom type; a view of another class under teacher_intro throws
            // ClassCastException at this assignment instead of taking the missing-id path.
            HalfTextView teacherIntro = rootView.findViewById(id);
            if (teacherIntro == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            TextView divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_left_margin;
            TextView leftMargin = rootView.findViewById(id);
            if (leftMargin == null) {
                break missingId;
            }

            id = R.id.tv_right_margin;
            TextView rightMargin = rootView.findViewById(id);
            if (rightMargin == null) {
                break missingId;
            }

            // All seven lookups returned views. A root that is not a LinearLayout fails at this
            // cast with ClassCastException.
            return new TopTeacherMoreBinding((LinearLayout) rootView, divider, leftMargin, rightMargin,
                    subjectAndName, teacherAvatar, teacherContain, teacherIntro);
        }
        // The message carries the full resource name, for example
        // com.lorrorex.courser:id/teacher_intro.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
