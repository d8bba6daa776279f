/*
 * Builds a calendar view from a frame and year, month and week pagers. Unlike the other bindings,
 * it inflates straight into a parent the caller supplies. inflate adds the layout's views to that
 * parent, and bind then finds each required view by id under the parent, so the parent becomes the
 * binding's root. If a view is missing, the lookup stops with a NullPointerException that names
 * that view's resource.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.calendar.MonthViewPager;
import com.lorrorex.courser.studycenter.widget.calendar.WeekViewPager;
import com.lorrorex.courser.studycenter.widget.calendar.YearViewPager;

/**
 * View binding for {@code cv_layout_calendar_view}.
 */
public final class CalendarViewBinding implements ViewBinding {
    /**
     * This is the view that bind searched. For a binding made through inflate, it is the caller's
     * parent, not a view this layout created.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final YearViewPager yearViewPager;

    @NonNull
    public final MonthViewPager monthViewPager;

    @NonNull
    public final WeekViewPager weekViewPager;

    private CalendarViewBinding(@NonNull View rootView, @NonNull FrameLayout frameContent,
            @NonNull YearViewPager yearViewPager, @NonNull MonthViewPager monthViewPager,
            @NonNull WeekViewPager weekViewPager) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.yearViewPager = yearViewPager;
        this.monthViewPager = monthViewPager;
        this.weekViewPager = weekViewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime, so a null parent is rejected here
        // with the message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent, so no addView is needed
        // and parent is the view to bind.
        inflater.inflate(R.layout.cv_layout_calendar_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CalendarViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each id is set before its lookup, so after a break it holds the view that was missing.
        // If frameContent is found but selectLayout is absent, the exception names selectLayout's
        // resource and the month and week pagers are never searched.
        missingId: {
            id = R.id.frameContent;
            FrameLayout frameContent = rootView.findViewById(R.id.frameContent);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.selectLayout;
            YearViewPager yearViewPager = rootView.findViewById(R.id.selectLayout);
            if (yearViewPager == null) {
                break missingId;
            }

            id = R.id.vp_month;
            MonthViewPager monthViewPager = rootView.findViewById(R.id.vp_month);
            if (monthViewPager == null) {
                break missingId;
            }

            id = R.id.vp_week;
            WeekViewPager weekViewPager = rootView.findViewById(R.id.vp_week);
            if (weekViewPager == null) {
                break missingId;
            }

            return new CalendarViewBinding(rootView, frameContent, yearViewPager, monthViewPager,
                    weekViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
