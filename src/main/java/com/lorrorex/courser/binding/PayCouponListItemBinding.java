/*
 * Gives typed access to the views of the view_pay_choosecouponslist_item layout. Its root is a
 * LinearLayout holding two images, a RelativeLayout background, a radio button, a check box and
 * five text views. inflate turns the layout into a tree and hands its root to bind. bind looks up
 * each required child by resource ID in a fixed order and passes them, with the root, to the
 * private constructor. If any required ID is absent, binding stops with a NullPointerException
 * instead of producing a partly filled binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PayCouponListItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind uses the same cast root for this field and for contentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView circleImage;

    @NonNull
    public final ImageView circleTwoImage;

    @NonNull
    public final RelativeLayout backgroundLayout;

    @NonNull
    public final RadioButton chooseRadioButton;

    /**
     * Filled with the root view itself rather than a child found by ID, so changes made through it
     * affect the whole item.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CheckBox switchCheckBox;

    @NonNull
    public final TextView actText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleDescText;

    /**
     * Private so that instances come only from bind, which has already rejected every null
     * reference.
     */
    private PayCouponListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleImage,
                                     @NonNull ImageView circleTwoImage,
                                     @NonNull RelativeLayout backgroundLayout,
                                     @NonNull RadioButton chooseRadioButton,
                                     @NonNull LinearLayout contentLayout,
                                     @NonNull CheckBox switchCheckBox, @NonNull TextView actText,
                                     @NonNull TextView descText, @NonNull TextView nameText,
                                     @NonNull TextView timeText, @NonNull TextView titleDescText) {
        this.rootView = rootView;
        this.circleImage = circleImage;
        this.circleTwoImage = circleTwoImage;
        this.backgroundLayout = backgroundLayout;
        this.chooseRadioButton = chooseRadioButton;
        this.contentLayout = contentLayout;
        this.switchCheckBox = switchCheckBox;
        this.actText = actText;
        this.descText = descText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.titleDescText = titleDescText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the item root carries no layout parameters from a container until
        // someone adds it to one.
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters, because attachToRoot is false. Adding to the
     * parent happens in a separate step, and that step needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static PayCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_pay_choosecouponslist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCouponListItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name the ID that was not found.
        int id;
        missingId:
        {
            id = R.id.imgCircle;
            ImageView circleImage = rootView.findViewById(id);
            if (circleImage == null) {
                break missingId;
            }

            id = R.id.iv_circle_two;
            ImageView circleTwoImage = rootView.findViewById(id);
            if (circleTwoImage == null) {
                break missingId;
            }

            id = R.id.llbg;
            RelativeLayout backgroundLayout = rootView.findViewById(id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.rbChoose;
            RadioButton chooseRadioButton = rootView.findViewById(id);
            if (chooseRadioButton == null) {
                break missingId;
            }

            // The root is cast between the rbChoose and switchShow lookups. A root that is not a
            // LinearLayout throws a ClassCastException here, after the first four lookups have
            // already passed.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.switchShow;
            CheckBox switchCheckBox = rootView.findViewById(id);
            if (switchCheckBox == null) {
                break missingId;
            }

            id = R.id.tvAct;
            TextView actText = rootView.findViewById(id);
            if (actText == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            TextView titleDescText = rootView.findViewById(id);
            if (titleDescText == null) {
                break missingId;
            }

            return new PayCouponListItemBinding((LinearLayout) rootView, circleImage, circleTwoImage,
                    backgroundLayout, chooseRadioButton, contentLayout, switchCheckBox, actText,
                    descText, nameText, timeText, titleDescText);
        }
        // Only the first missing ID in lookup order is reported. For example, if both tvDesc and
        // tvTime are absent, the lookups stop at tvDesc and the message names only that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
