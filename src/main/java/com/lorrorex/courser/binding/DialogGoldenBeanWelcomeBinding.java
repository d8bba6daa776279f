/*
 * Wraps the FrameLayout root of the dialog_golden_bean_welecome layout together with its one
 * required TextView. inflate creates the layout and passes the root to bind. bind looks up the
 * text view by id and throws with the id's resource name if it is absent. Callers that already
 * hold the root can call bind directly.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DialogGoldenBeanWelcomeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final TextView goldenBeanText;

    private DialogGoldenBeanWelcomeBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull TextView goldenBeanText) {
        this.rootView = rootView;
        this.goldenBeanText = goldenBeanText;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogGoldenBeanWelcomeBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogGoldenBeanWelcomeBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached so the returned view is the layout root; attaching it
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_golden_bean_welecome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogGoldenBeanWelcomeBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // With only one lookup, this id is always the one reported when the block is left
            // early.
            id = R.id.showGoldenBean;
            TextView goldenBeanText = rootView.findViewById(id);
            if (goldenBeanText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, which is the
            // type getRoot promises.
            return new DialogGoldenBeanWelcomeBinding((FrameLayout) rootView, goldenBeanText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
