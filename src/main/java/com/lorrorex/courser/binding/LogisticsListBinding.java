/*
 * Binds the tab layout, head bar and ViewPager of the activity_logistics_list layout under a
 * LinearLayout root. The inflate overloads create the layout and pass the root to bind. bind
 * resolves all three views by id and either returns a complete binding or throws a
 * NullPointerException for the first one it cannot find. Field names differ from ids: tabLayout
 * comes from tb_logistics, headBar from title_logistics, viewPager from vp_logistics.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

import androidx.viewbinding.ViewBinding;

public final class LogisticsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final CommonHeadBar headBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so that the public fields can be set only by bind, once every lookup has succeeded.
     */
    private LogisticsListBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout, @NonNull CommonHeadBar headBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.headBar = headBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a view with no container layout params, left unattached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogisticsListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false makes the inflater produce layout params for
        // parent without adding the view. attachToParent true therefore requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.activity_logistics_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LogisticsListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break leaves the failing id here.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            // The first lookup wins the report: if all three views are missing, the message names
            // tb_logistics.
            id = R.id.tb_logistics;
            CommonTabLayout tabLayout = rootView.findViewById(R.id.tb_logistics);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_logistics;
            CommonHeadBar headBar = rootView.findViewById(R.id.title_logistics);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.vp_logistics;
            ViewPager viewPager = rootView.findViewById(R.id.vp_logistics);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, regardless of whether
            // the children were found.
            return new LogisticsListBinding((LinearLayout) rootView, tabLayout, headBar, viewPager);
        }
        // For example, a missing pager produces a message ending in <package>:id/vp_logistics.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
