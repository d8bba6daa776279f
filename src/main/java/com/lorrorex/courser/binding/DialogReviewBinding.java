/*
 * Exposes the LinearLayout root of R.layout.dialog_review and the single ReviewView inside it
 * under id dialog_review. inflate and bind both end in one lookup. If that view exists, the
 * binding is built; otherwise bind throws NullPointerException naming the id, so dialogReview is
 * never null on a returned instance.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.view.ReviewView;

public final class DialogReviewBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ReviewView dialogReview;

    private DialogReviewBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ReviewView dialogReview) {
        this.rootView = rootView;
        this.dialogReview = dialogReview;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed from View to LinearLayout, so callers can use the root as
        // its concrete layout type without a cast.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogReviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogReviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogReviewBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so the exception below can name a missing one.
        int id;
        missingId: {
            id = R.id.dialog_review;
            ReviewView dialogReview = rootView.findViewById(id);
            if (dialogReview == null) {
                break missingId;
            }

            // With only one required view, reaching this line means the lookup succeeded; a root
            // that is not a LinearLayout still fails here with ClassCastException.
            return new DialogReviewBinding((LinearLayout) rootView, dialogReview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
