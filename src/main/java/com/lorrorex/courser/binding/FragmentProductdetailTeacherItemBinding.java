/*
 * Binds the fragment_productdetail_teacher_item layout: a LinearLayout root, two separator views,
 * a teacher icon, and three text views for name, video count and certification. inflate creates
 * the layout and hands the root to bind. bind looks up five children by id in a fixed order and
 * uses the root itself as teacherContainer. It then returns a holder whose fields never change, or
 * throws, naming the first id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class FragmentProductdetailTeacherItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final View itemLine;

    /**
     * Not a separate child: bind stores the root view here, so it is the same object getRoot
     * returns.
     */
    @androidx.annotation.NonNull
    public final LinearLayout teacherContainer;

    @androidx.annotation.NonNull
    public final View bottomLine;

    /**
     * A SimpleDraweeView from the Fresco library. The view under this id must be of that class, or
     * the typed assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final SimpleDraweeView teacherIcon;

    @androidx.annotation.NonNull
    public final TextView teacherName;

    @androidx.annotation.NonNull
    public final TextView videoCountText;

    @androidx.annotation.NonNull
    public final TextView certificationText;

    /**
     * Private, so instances come only from bind after every lookup has returned non-null.
     */
    private FragmentProductdetailTeacherItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull View itemLine,
            @androidx.annotation.NonNull LinearLayout teacherContainer,
            @androidx.annotation.NonNull View bottomLine,
            @androidx.annotation.NonNull SimpleDraweeView teacherIcon,
            @androidx.annotation.NonNull TextView teacherName,
            @androidx.annotation.NonNull TextView videoCountText,
            @androidx.annotation.NonNull TextView certificationText) {
        this.rootView = rootView;
        this.itemLine = itemLine;
        this.teacherContainer = teacherContainer;
        this.bottomLine = bottomLine;
        this.teacherIcon = teacherIcon;
        this.teacherName = teacherName;
        this.videoCountText = videoCountText;
        this.certificationText = certificationText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentProductdetailTeacherItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Gives the root no parent, so it is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentProductdetailTeacherItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root and not the parent; bind
        // needs that root to cast and search.
        View root = inflater.inflate(R.layout.fragment_productdetail_teacher_item, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentProductdetailTeacherItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Each step sets id before the lookup, so a break carries the id of the view that was
            // not found.
            id = R.id.fragmentProductdetailTeacherItemLine;
            View itemLine = rootView.findViewById(id);
            if (itemLine == null) {
                break missingId;
            }

            // The cast happens after the first lookup but before the rest. A root that is not a
            // LinearLayout therefore throws ClassCastException only once itemLine has been found.
            LinearLayout teacherContainer = (LinearLayout) rootView;

            id = R.id.fragmentTeacherBottom;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.fragmentTeacherIcon;
            SimpleDraweeView teacherIcon = rootView.findViewById(id);
            if (teacherIcon == null) {
                break missingId;
            }

            id = R.id.fragmentTeacherName;
            TextView teacherName = rootView.findViewById(id);
            if (teacherName == null) {
                break missingId;
            }

            id = R.id.fragmentTeacherVideoCount;
            TextView videoCountText = rootView.findViewById(id);
            if (videoCountText == null) {
                break missingId;
            }

            id = R.id.tvTeacherCertification;
            TextView certificationText = rootView.findViewById(id);
            if (certificationText == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as teacherContainer.
            return new FragmentProductdetailTeacherItemBinding((LinearLayout) rootView, itemLine,
                    teacherContainer, bottomLine, teacherIcon, teacherName, videoCountText,
                    certificationText);
        }
        // The resource name is resolved only on failure, so a successful bind never touches
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
