/*
 * Binds the pickerview_options layout. inflate builds it, and bind finds three WheelView children
 * and a LinearLayout by id. It returns a holder whose fields are all non-null, or throws with the
 * first id that was absent.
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

public final class PickerOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The wheels are looked up as options1, options2 and options3 in that order. The field names
     * add a wheel prefix but keep each id's number.
     */
    @NonNull
    public final WheelView wheelOptions1;

    @NonNull
    public final WheelView wheelOptions2;

    @NonNull
    public final WheelView wheelOptions3;

    /**
     * Found by an id search that also checks the root itself, so it may be the root or a
     * descendant. The code does not depend on either and keeps it separate from rootView.
     */
    @NonNull
    public final LinearLayout optionsPicker;

    private PickerOptionsBinding(@NonNull LinearLayout rootView,
        @NonNull WheelView wheelOptions1, @NonNull WheelView wheelOptions2,
        @NonNull WheelView wheelOptions3,
        @NonNull LinearLayout optionsPicker) {
        this.rootView = rootView;
        this.wheelOptions1 = wheelOptions1;
        this.wheelOptions2 = wheelOptions2;
        this.wheelOptions3 = wheelOptions3;
        this.optionsPicker = optionsPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachment off gives the root layout params from that parent.
        // The explicit addView below keeps root pointing at the inflated layout rather than at the
        // parent.
        View root = inflater.inflate(R.layout.pickerview_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerOptionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.options1;
            // A view with this id that is not a WheelView throws ClassCastException at this
            // assignment rather than counting as missing.
            WheelView wheelOptions1 = rootView.findViewById(id);
            if (wheelOptions1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView wheelOptions2 = rootView.findViewById(id);
            if (wheelOptions2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView wheelOptions3 = rootView.findViewById(id);
            if (wheelOptions3 == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            LinearLayout optionsPicker = rootView.findViewById(id);
            if (optionsPicker == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a root that is not a
            // LinearLayout fails with ClassCastException once all four views were found.
            return new PickerOptionsBinding((LinearLayout) rootView, wheelOptions1, wheelOptions2,
                wheelOptions3, optionsPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
