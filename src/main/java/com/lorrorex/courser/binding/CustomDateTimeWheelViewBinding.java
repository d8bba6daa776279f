/*
 * Holds typed references to the views of view_custom_date_time_wheel_view: a LinearLayout root,
 * two TextViews, and a container with five WheelVerticalView wheels. Both inflate overloads build
 * the layout and hand its root to bind. bind looks up the eight child ids in a fixed order and
 * builds the immutable holder only when every lookup succeeds. The first id that finds nothing
 * stops the lookups and is reported by resource name in a NullPointerException, so later ids are
 * never checked. Callers keep the returned object and read its public final fields instead of
 * calling findViewById again.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;

public final class CustomDateTimeWheelViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView cancelTv;

    @androidx.annotation.NonNull
    public final LinearLayout wheelContainer;

    @androidx.annotation.NonNull
    public final WheelVerticalView dayWheel;

    @androidx.annotation.NonNull
    public final WheelVerticalView hourWheel;

    @androidx.annotation.NonNull
    public final WheelVerticalView minuteWheel;

    @androidx.annotation.NonNull
    public final WheelVerticalView monthWheel;

    @androidx.annotation.NonNull
    public final TextView okTv;

    @androidx.annotation.NonNull
    public final WheelVerticalView yearWheel;

    /**
     * Private, so instances come only from bind, which passes each view only after checking that
     * it is non-null.
     */
    private CustomDateTimeWheelViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView cancelTv, @androidx.annotation.NonNull LinearLayout wheelContainer,
            @androidx.annotation.NonNull WheelVerticalView dayWheel, @androidx.annotation.NonNull WheelVerticalView hourWheel,
            @androidx.annotation.NonNull WheelVerticalView minuteWheel, @androidx.annotation.NonNull WheelVerticalView monthWheel,
            @androidx.annotation.NonNull TextView okTv, @androidx.annotation.NonNull WheelVerticalView yearWheel) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.wheelContainer = wheelContainer;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.monthWheel = monthWheel;
        this.okTv = okTv;
        this.yearWheel = yearWheel;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CustomDateTimeWheelViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CustomDateTimeWheelViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as attachToRoot makes the inflater return the layout's own root rather
        // than the parent. A given parent is still used to build layout params, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.view_custom_date_time_wheel_view, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; with a null parent
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CustomDateTimeWheelViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block with its id still in "id" for the error below.
        int id;
        missingId:
        {
            // Each id is assigned before its lookup, so a break leaves id naming the missing view.
            // For example, if customer_wheel_day is absent, id holds R.id.customer_wheel_day and
            // the cancel and container lookups have already succeeded.
            id = R.id.customer_wheel_cancel_tv;
            TextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.customer_wheel_container;
            LinearLayout wheelContainer = rootView.findViewById(id);
            if (wheelContainer == null) {
                break missingId;
            }

            id = R.id.customer_wheel_day;
            WheelVerticalView dayWheel = rootView.findViewById(id);
            if (dayWheel == null) {
                break missingId;
            }

            id = R.id.customer_wheel_hour;
            WheelVerticalView hourWheel = rootView.findViewById(id);
            if (hourWheel == null) {
                break missingId;
            }

            id = R.id.customer_wheel_minute;
            WheelVerticalView minuteWheel = rootView.findViewById(id);
            if (minuteWheel == null) {
                break missingId;
            }

            id = R.id.customer_wheel_month;
            WheelVerticalView monthWheel = rootView.findViewById(id);
            if (monthWheel == null) {
                break missingId;
            }

            id = R.id.customer_wheel_ok_tv;
            TextView okTv = rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            id = R.id.customer_wheel_year;
            WheelVerticalView yearWheel = rootView.findViewById(id);
            if (yearWheel == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new CustomDateTimeWheelViewBinding((LinearLayout) rootView, cancelTv, wheelContainer, dayWheel,
                    hourWheel, minuteWheel, monthWheel, okTv, yearWheel);
        }
        // getResourceName gives the full package:type/entry name of the id, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
