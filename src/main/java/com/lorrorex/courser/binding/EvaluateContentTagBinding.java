/*
 * Wraps view_evaluate_content_tag, whose root is a single TextView, so the binding holds only that
 * root. inflate builds the layout, and bind casts the root without any id lookups.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class EvaluateContentTagBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    private EvaluateContentTagBinding(@androidx.annotation.NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EvaluateContentTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EvaluateContentTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the TextView itself; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_evaluate_content_tag, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EvaluateContentTagBinding bind(@androidx.annotation.NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message rootView, even though
        // the parameter is annotated NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new EvaluateContentTagBinding((TextView) rootView);
    }
}
