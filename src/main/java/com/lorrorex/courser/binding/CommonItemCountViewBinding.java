/*
 * Binds the eight TextViews of the view_new_commonitem_list_countview layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and hand the result to bind. bind looks
 * up every TextView by id and either returns a binding holding all eight or throws a
 * NullPointerException that names the first missing id. Callers then set text through the public
 * fields instead of calling findViewById themselves.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per TextView in the layout, plus the root, which is exposed only through
 * getRoot.
 */
public final class CommonItemCountViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCountViewDay;

    @NonNull
    public final TextView tvCountViewDaySegmentation;

    @NonNull
    public final TextView tvCountViewDescribe;

    @NonNull
    public final TextView tvCountViewHour;

    @NonNull
    public final TextView tvCountViewHourSegmentation;

    @NonNull
    public final TextView tvCountViewMinute;

    @NonNull
    public final TextView tvCountViewMinuteSegmentation;

    @NonNull
    public final TextView tvCountViewSecond;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees every argument
     * is non-null.
     */
    private CommonItemCountViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCountViewDay, @NonNull TextView tvCountViewDaySegmentation, @NonNull TextView tvCountViewDescribe, @NonNull TextView tvCountViewHour, @NonNull TextView tvCountViewHourSegmentation, @NonNull TextView tvCountViewMinute, @NonNull TextView tvCountViewMinuteSegmentation, @NonNull TextView tvCountViewSecond) {
        this.rootView = rootView;
        this.tvCountViewDay = tvCountViewDay;
        this.tvCountViewDaySegmentation = tvCountViewDaySegmentation;
        this.tvCountViewDescribe = tvCountViewDescribe;
        this.tvCountViewHour = tvCountViewHour;
        this.tvCountViewHourSegmentation = tvCountViewHourSegmentation;
        this.tvCountViewMinute = tvCountViewMinute;
        this.tvCountViewMinuteSegmentation = tvCountViewMinuteSegmentation;
        this.tvCountViewSecond = tvCountViewSecond;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemCountViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout params. The caller must attach it
        // before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemCountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below, so attachToParent true with a null parent throws on addView.
        View view = inflater.inflate(R.layout.view_new_commonitem_list_countview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonItemCountViewBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so the failure branch can report exactly which view was
        // absent.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            // The lookups run in the order the fields are declared. When several views are
            // missing, only the first in this order is reported; for example, if both hour and
            // second are absent, the message names tv_count_view_hour.
            id = R.id.tv_count_view_day;
            TextView tvCountViewDay = rootView.findViewById(R.id.tv_count_view_day);
            if (tvCountViewDay == null) {
                break missingId;
            }

            id = R.id.tv_count_view_day_segmentation;
            TextView tvCountViewDaySegmentation = rootView.findViewById(R.id.tv_count_view_day_segmentation);
            if (tvCountViewDaySegmentation == null) {
                break missingId;
            }

            id = R.id.tv_count_view_describe;
            TextView tvCountViewDescribe = rootView.findViewById(R.id.tv_count_view_describe);
            if (tvCountViewDescribe == null) {
                break missingId;
            }

            id = R.id.tv_count_view_hour;
            TextView tvCountViewHour = rootView.findViewById(R.id.tv_count_view_hour);
            if (tvCountViewHour == null) {
                break missingId;
            }

            id = R.id.tv_count_view_hour_segmentation;
            TextView tvCountViewHourSegmentation = rootView.findViewById(R.id.tv_count_view_hour_segmentation);
            if (tvCountViewHourSegmentation == null) {
                break missingId;
            }

            id = R.id.tv_count_view_minute;
            TextView tvCountViewMinute = rootView.findViewById(R.id.tv_count_view_minute);
            if (tvCountViewMinute == null) {
                break missingId;
            }

            id = R.id.tv_count_view_minute_segmentation;
            TextView tvCountViewMinuteSegmentation = rootView.findViewById(R.id.tv_count_view_minute_segmentation);
            if (tvCountViewMinuteSegmentation == null) {
                break missingId;
            }

            id = R.id.tv_count_view_second;
            TextView tvCountViewSecond = rootView.findViewById(R.id.tv_count_view_second);
            if (tvCountViewSecond == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException after all eight lookups have succeeded.
            return new CommonItemCountViewBinding((RelativeLayout) rootView, tvCountViewDay,
                    tvCountViewDaySegmentation, tvCountViewDescribe, tvCountViewHour,
                    tvCountViewHourSegmentation, tvCountViewMinute, tvCountViewMinuteSegmentation,
                    tvCountViewSecond);
        }
        // Resolves the numeric id into its resource name so the exception reads like
        // <package>:id/tv_count_view_second instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
