/*
 * Binds a date-time picker layout that has separate WheelView widgets for year, month, day, hour,
 * minute and second, plus a LinearLayout found at the timepicker id, all under a LinearLayout
 * root. inflate loads pickerview_time and hands it to bind, which looks up the seven ids in a
 * fixed order and aborts on the first one missing. The wheels are exposed individually, so callers
 * read or set each date-time field through its own wheel.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.timepicker_wheelview.view.WheelView;

public final class PickerviewTimeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView dayWheel;

    @NonNull
    public final WheelView hourWheel;

    @NonNull
    public final WheelView minWheel;

    @NonNull
    public final WheelView monthWheel;

    @NonNull
    public final WheelView secondWheel;

    @NonNull
    public final LinearLayout timePicker;

    @NonNull
    public final WheelView yearWheel;

    private PickerviewTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayWheel,
                                  @NonNull WheelView hourWheel, @NonNull WheelView minWheel, @NonNull WheelView monthWheel,
                                  @NonNull WheelView secondWheel, @NonNull LinearLayout timePicker,
                                  @NonNull WheelView yearWheel) {
        this.rootView = rootView;
        this.dayWheel = dayWheel;
        this.hourWheel = hourWheel;
        this.minWheel = minWheel;
        this.monthWheel = monthWheel;
        this.secondWheel = secondWheel;
        this.timePicker = timePicker;
        this.yearWheel = yearWheel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is inflated detached and added afterwards only when attachToParent is true, in
        // which case parent must not be null.
        View root = inflater.inflate(R.layout.pickerview_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run day, hour, min, month, second, timepicker, year, so a layout missing
            // several ids reports only the first of these.
            id = R.id.day;
            WheelView dayWheel = rootView.findViewById(id);
            if (dayWheel == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hourWheel = rootView.findViewById(id);
            if (hourWheel == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView minWheel = rootView.findViewById(id);
            if (minWheel == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView monthWheel = rootView.findViewById(id);
            if (monthWheel == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView secondWheel = rootView.findViewById(id);
            if (secondWheel == null) {
                break missingId;
            }

            // findViewById also matches the view it is called on, so this lookup succeeds whether
            // the timepicker id is on the root or on a descendant.
            id = R.id.timepicker;
            LinearLayout timePicker = rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView yearWheel = rootView.findViewById(id);
            if (yearWheel == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; a different root type throws
            // ClassCastException even when every id was found.
            return new PickerviewTimeBinding((LinearLayout) rootView, dayWheel, hourWheel, minWheel, monthWheel,
                    secondWheel, timePicker, yearWheel);
        }
        // Converts the leftover id into its package:id/entry name so the exception identifies the
        // missing view, for example id/year.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
