/*
 * Binds the views of layout activity_change_phone_number to typed, non-null fields. Both inflate
 * overloads end in bind, and bind can also be called on a view that is already inflated. bind
 * looks up each required child by ID and hands the results to the private constructor. It throws
 * instead of returning a partial object, so every field of an instance is set.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.codebutton.VerificationCodeView;

public final class ChangePhoneNumberBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout backLayout;

    @androidx.annotation.NonNull
    public final Button doneButton;

    @androidx.annotation.NonNull
    public final VerificationCodeView getCodeView;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final EditText messageEdit;

    @androidx.annotation.NonNull
    public final TextView pageTitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Private, so that instances come only from bind, after each argument has been checked for
     * null.
     */
    private ChangePhoneNumberBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                                     @androidx.annotation.NonNull LinearLayout backLayout,
                                     @androidx.annotation.NonNull Button doneButton,
                                     @androidx.annotation.NonNull VerificationCodeView getCodeView,
                                     @androidx.annotation.NonNull View divider,
                                     @androidx.annotation.NonNull EditText messageEdit,
                                     @androidx.annotation.NonNull TextView pageTitleText,
                                     @androidx.annotation.NonNull TextView titleText) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.doneButton = doneButton;
        this.getCodeView = getCodeView;
        this.divider = divider;
        this.messageEdit = messageEdit;
        this.pageTitleText = pageTitleText;
        this.titleText = titleText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChangePhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ChangePhoneNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout root itself and not the
        // parent; parent is still passed so the root's layout params are built for that container.
        View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ChangePhoneNumberBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step stores the ID in id before the lookup, so a break leaves id holding the first
        // missing view; later lookups are skipped.
        missingId: {
            id = R.id.backLL;
            LinearLayout backLayout = rootView.findViewById(id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.doneBT;
            Button doneButton = rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.getCodeVCV;
            VerificationCodeView getCodeView = rootView.findViewById(id);
            if (getCodeView == null) {
                break missingId;
            }

            id = R.id.line;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.msgET;
            EditText messageEdit = rootView.findViewById(id);
            if (messageEdit == null) {
                break missingId;
            }

            id = R.id.pageTitleTV;
            TextView pageTitleText = rootView.findViewById(id);
            if (pageTitleText == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ChangePhoneNumberBinding((ConstraintLayout) rootView,
                    backLayout, doneButton, getCodeView, divider, messageEdit, pageTitleText,
                    titleText);
        }
        // Turns the numeric ID into its resource name for the message; a missing R.id.doneBT, for
        // example, is reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
