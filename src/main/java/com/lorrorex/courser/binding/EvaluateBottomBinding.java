/*
 * Gives typed access to the two child views of the evaluate-bottom layout, a title text view and a
 * plain view. inflate builds the layout and hands its root to bind. bind finds both children by id
 * and throws if either is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view Binding class for the layout : com.lorrorex.courser.R.layout.view_evaluate_bottom.
 */
public final class EvaluateBottomBinding implements ViewBinding {

    /**
     * bind casts its argument to LinearLayout, so the layout's root must be one.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView evaluateBottomTitle;

    @androidx.annotation.NonNull
    public final View viewBottom;

    private EvaluateBottomBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView evaluateBottomTitle, @androidx.annotation.NonNull View viewBottom) {
        this.rootView = rootView;
        this.evaluateBottomTitle = evaluateBottomTitle;
        this.viewBottom = viewBottom;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EvaluateBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EvaluateBottomBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself for bind. Attaching, when
        // asked for, happens next via addView.
        View root = inflater.inflate(R.layout.view_evaluate_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EvaluateBottomBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The title is checked first, so if both views are missing the exception names
            // evaluateBottomTitle.
            id = R.id.evaluateBottomTitle;
            TextView evaluateBottomTitle = rootView.findViewById(id);
            if (evaluateBottomTitle == null) {
                break missingId;
            }
            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }

            return new EvaluateBottomBinding((LinearLayout) rootView, evaluateBottomTitle, viewBottom);
        }
        // getResourceName turns the int id into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
