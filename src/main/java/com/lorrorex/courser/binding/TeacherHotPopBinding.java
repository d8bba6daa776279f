/*
 * Binds the activity_teacher_hot_pop layout: a LinearLayout root with three RelativeLayout
 * containers, plus a label and an icon for each of two options, hot and new. inflate creates the
 * layout and hands the root to bind. bind looks up seven children by id in a fixed order. It
 * returns a holder with every reference set, or throws, naming the first id that was not found.
 * The holder stores only these references and no other state.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TeacherHotPopBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout otherContainer;

    @androidx.annotation.NonNull
    public final TextView hotLabel;

    @androidx.annotation.NonNull
    public final ImageView hotIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout hotContainer;

    @androidx.annotation.NonNull
    public final TextView newLabel;

    @androidx.annotation.NonNull
    public final ImageView newIcon;

    /**
     * Found under the id teacherHotSelectView; the other two containers use teacherHotOther and
     * teacherHotSelectHotView.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout newContainer;

    /**
     * Private, so a holder is built only after bind has checked all seven children.
     */
    private TeacherHotPopBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull RelativeLayout otherContainer,
            @androidx.annotation.NonNull TextView hotLabel,
            @androidx.annotation.NonNull ImageView hotIcon,
            @androidx.annotation.NonNull RelativeLayout hotContainer,
            @androidx.annotation.NonNull TextView newLabel,
            @androidx.annotation.NonNull ImageView newIcon,
            @androidx.annotation.NonNull RelativeLayout newContainer) {
        this.rootView = rootView;
        this.otherContainer = otherContainer;
        this.hotLabel = hotLabel;
        this.hotIcon = hotIcon;
        this.hotContainer = hotContainer;
        this.newLabel = newLabel;
        this.newIcon = newIcon;
        this.newContainer = newContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TeacherHotPopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TeacherHotPopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout root itself, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_teacher_hot_pop, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TeacherHotPopBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups stop at the first null. For example, if both icons are missing, only
            // teacherHotSelectHotIcon is named, because it is checked before
            // teacherHotSelectNewIcon.
            id = R.id.teacherHotOther;
            RelativeLayout otherContainer = rootView.findViewById(id);
            if (otherContainer == null) {
                break missingId;
            }

            id = R.id.teacherHotSelectHot;
            TextView hotLabel = rootView.findViewById(id);
            if (hotLabel == null) {
                break missingId;
            }

            id = R.id.teacherHotSelectHotIcon;
            ImageView hotIcon = rootView.findViewById(id);
            if (hotIcon == null) {
                break missingId;
            }

            id = R.id.teacherHotSelectHotView;
            RelativeLayout hotContainer = rootView.findViewById(id);
            if (hotContainer == null) {
                break missingId;
            }

            id = R.id.teacherHotSelectNew;
            TextView newLabel = rootView.findViewById(id);
            if (newLabel == null) {
                break missingId;
            }

            id = R.id.teacherHotSelectNewIcon;
            ImageView newIcon = rootView.findViewById(id);
            if (newIcon == null) {
                break missingId;
            }

            id = R.id.teacherHotSelectView;
            RelativeLayout newContainer = rootView.findViewById(id);
            if (newContainer == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new TeacherHotPopBinding((LinearLayout) rootView, otherContainer, hotLabel,
                    hotIcon, hotContainer, newLabel, newIcon, newContainer);
        }
        // Reached only through a break, with id set by the failed step; getResourceName gives the
        // readable id used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
