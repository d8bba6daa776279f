/*
 * Binds the study week calendar page, a LinearLayout root holding a tab layout and a view pager.
 * inflate creates the tree and calls bind, which finds both children by id and throws with the
 * resource name of the first absent one.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.studycenter.widget.MyViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view 'view_study_weekcalendar_page.xml'.
 */
public final class WeekCalendarPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id a_user_login_rl_tab_indicator rather than an id matching this field's
     * name, so a change to that layout id must also be made in bind.
     */
    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final MyViewPager viewPager;

    private WeekCalendarPageBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout,
                                    @NonNull MyViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeekCalendarPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeekCalendarPageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater does not attach, so bind receives the LinearLayout root; attaching by
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.view_study_weekcalendar_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeekCalendarPageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and break leaves the block at once, so if both ids are absent
        // only a_user_login_rl_tab_indicator is reported.
        missingId: {
            id = R.id.a_user_login_rl_tab_indicator;
            CommonTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            MyViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new WeekCalendarPageBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        // Gives the resource name of whichever of the two ids failed, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
