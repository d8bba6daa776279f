/*
 * Inflates or wraps the view_evaluate_reply_item_product layout, whose root must be the project's
 * EvaluateReplyItemView, and holds two TextViews from it. Both inflate overloads end in bind,
 * which finds the two children in order and throws, naming the first missing id, if either is
 * absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyItemView;

public final class ViewEvaluateReplyItemProductBinding implements ViewBinding {
    /**
     * The root is typed as EvaluateReplyItemView, and getRoot returns it with that type, so
     * callers can use that class's methods without a cast.
     */
    @androidx.annotation.NonNull
    private final EvaluateReplyItemView rootView;

    @androidx.annotation.NonNull
    public final TextView evaluateReplyItemContent;

    @androidx.annotation.NonNull
    public final TextView evaluateReplyItemDate;

    private ViewEvaluateReplyItemProductBinding(@androidx.annotation.NonNull EvaluateReplyItemView rootView,
            @androidx.annotation.NonNull TextView evaluateReplyItemContent,
            @androidx.annotation.NonNull TextView evaluateReplyItemDate) {
        this.rootView = rootView;
        this.evaluateReplyItemContent = evaluateReplyItemContent;
        this.evaluateReplyItemDate = evaluateReplyItemDate;
    }

    @Override
    @androidx.annotation.NonNull
    public EvaluateReplyItemView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewEvaluateReplyItemProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewEvaluateReplyItemProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams for the root only, and the call returns the
        // EvaluateReplyItemView root itself. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_evaluate_reply_item_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewEvaluateReplyItemProductBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // evaluateReplyItemContent is checked before evaluateReplyItemDate, so a tree missing
            // both reports evaluateReplyItemContent.
            id = R.id.evaluateReplyItemContent;
            TextView evaluateReplyItemContent = rootView.findViewById(id);
            if (evaluateReplyItemContent == null) {
                break missingId;
            }

            id = R.id.evaluateReplyItemDate;
            TextView evaluateReplyItemDate = rootView.findViewById(id);
            if (evaluateReplyItemDate == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the root is any other view type, even if
            // both TextViews were found beneath it.
            return new ViewEvaluateReplyItemProductBinding((EvaluateReplyItemView) rootView,
                    evaluateReplyItemContent, evaluateReplyItemDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
