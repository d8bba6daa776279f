/*
 * Binds the RelativeLayout root of R.layout.activity_single_course to a FrameLayout, a HeadBar and
 * a TextView. inflate hands the new tree to bind, which resolves the three ids in order. bind
 * either returns a fully filled binding with final fields or throws NullPointerException naming
 * the first id it could not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public final class SingleCourseBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as FrameLayout, so any FrameLayout subclass under id fragment_contain passes the
     * lookup.
     */
    @androidx.annotation.NonNull
    public final FrameLayout fragmentContain;

    @androidx.annotation.NonNull
    public final HeadBar headBar;

    @androidx.annotation.NonNull
    public final TextView storageState;

    private SingleCourseBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull FrameLayout fragmentContain, @androidx.annotation.NonNull HeadBar headBar, @androidx.annotation.NonNull TextView storageState) {
        this.rootView = rootView;
        this.fragmentContain = fragmentContain;
        this.headBar = headBar;
        this.storageState = storageState;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SingleCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // layout params built from a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SingleCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_single_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SingleCourseBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so the exception below can name a missing one.
        int id;
        // Lookup order is fragment_contain, headBar, storage_state. For example, with headBar
        // absent, id ends as R.id.headBar and storage_state is never searched.
        missingId: {
            id = R.id.fragment_contain;
            FrameLayout fragmentContain = rootView.findViewById(id);
            if (fragmentContain == null) {
                break missingId;
            }

            id = R.id.headBar;
            HeadBar headBar = rootView.findViewById(id);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.storage_state;
            TextView storageState = rootView.findViewById(id);
            if (storageState == null) {
                break missingId;
            }

            // Each local is non-null here, matching the NonNull field annotations; those
            // annotations themselves perform no check at run time.
            return new SingleCourseBinding((RelativeLayout) rootView, fragmentContain, headBar,
                    storageState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never receive a partially bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
