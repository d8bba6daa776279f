/*
 * Binds the view_study_center_calendar layout, a LinearLayout root holding one required ViewPager.
 * bind looks up that pager by id and throws a NullPointerException with its resource name if it is
 * absent; otherwise it casts the root and stores both.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * view_study_center_calendar布局的view_binding类
 */
public final class StudyCenterCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ViewPager calendarPager;

    /**
     * Private, so only bind creates instances, and only after the pager lookup has succeeded.
     */
    private StudyCenterCalendarBinding(@NonNull LinearLayout rootLayout,
                                       @NonNull ViewPager calendarPager) {
        this.rootLayout = rootLayout;
        this.calendarPager = calendarPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StudyCenterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyCenterCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so that bind receives the layout root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_study_center_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyCenterCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.calendarViewPager;
            ViewPager calendarPager = rootView.findViewById(id);
            if (calendarPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new StudyCenterCalendarBinding((LinearLayout) rootView, calendarPager);
        }
        // id can only be calendarViewPager here, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
