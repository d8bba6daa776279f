/*
 * Gives typed access to the five children of the item_topteacher_two_layout layout. The inflate
 * methods build the tree and forward its root to bind. bind finds each child by id, stops at the
 * first one missing, and otherwise constructs the binding with the root cast to LinearLayout.
 * Callers read the public final fields, which stay fixed to the tree given to bind.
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

public final class ItemTopteacherTwoBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Returned by getRoot, which declares LinearLayout so callers can use LinearLayout methods on
     * the root directly.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LorrorexTitle subjectAndName;

    @androidx.annotation.NonNull
    public final SimpleDraweeView teacherAvatar;

    @androidx.annotation.NonNull
    public final FrameLayout teacherContain;

    @androidx.annotation.NonNull
    public final HalfTextView teacherIntro;

    @androidx.annotation.NonNull
    public final TextView tvDividerLeft;

    /**
     * Private, so a binding comes only from bind, which checks every argument for null first.
     */
    private ItemTopteacherTwoBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull LorrorexTitle subjectAndName,
            @androidx.annotation.NonNull SimpleDraweeView teacherAvatar, @androidx.annotation.NonNull FrameLayout teacherContain,
            @androidx.annotation.NonNull HalfTextView teacherIntro,
            @androidx.annotation.NonNull TextView tvDividerLeft) {
        this.rootView = rootView;
        this.subjectAndName = subjectAndName;
        this.teacherAvatar = teacherAvatar;
        this.teacherContain = teacherContain;
        this.teacherIntro = teacherIntro;
        this.tvDividerLeft = tvDividerLeft;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemTopteacherTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Leaves the root detached. The caller must add it to a parent, for example by returning
        // it from a list adapter's view creation.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemTopteacherTwoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, which bind needs. The
        // parent is still used for the root's layout params.
        View root = inflater.inflate(R.layout.item_topteacher_two_layout, parent, false);
        // A true attachToParent with a null parent fails at addView, so the two arguments must
        // agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemTopteacherTwoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order listed, so if several children are missing, only the first of
        // subject_and_name, teacher_avatar, teacher_contain, teacher_intro and tv_divider_left to
        // fail is reported.
        missingId: {
            id = R.id.subject_and_name;
            // The generic result is cast on assignment, so the XML must use LorrorexTitle,
            // HalfTextView and SimpleDraweeView (or subclasses) for these ids, or a
            // ClassCastException is thrown rather than the missing-view error.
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
            HalfTextView teacherIntro = rootView.findViewById(id);
            if (teacherIntro == null) {
                break missingId;
            }
            id = R.id.tv_divider_left;
            TextView tvDividerLeft = rootView.findViewById(id);
            if (tvDividerLeft == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast needs the layout's top
            // element to be a LinearLayout.
            return new ItemTopteacherTwoBinding((LinearLayout) rootView, subjectAndName, teacherAvatar, teacherContain,
                    teacherIntro, tvDividerLeft);
        }
        // The failed id is still in id because each break exits before id is reassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
