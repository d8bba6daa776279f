/*
 * Binds the dialog_eyecare_note_view layout, whose root bind casts to LinearLayout, and exposes
 * its one required child as a field. Both inflate overloads end in bind, which can also wrap a
 * tree inflated elsewhere.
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
import com.lorrorex.courser.live.widget.EyeCareNoteView;

public final class EyeCareNoteDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * View that displays eyecare notes for the user.
     */
    @NonNull
    public final EyeCareNoteView eyeCareNoteView;

    private EyeCareNoteDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EyeCareNoteView eyeCareNoteView) {
        this.rootView = rootView;
        this.eyeCareNoteView = eyeCareNoteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EyeCareNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EyeCareNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here even when a parent is given, because the parent only
        // supplies layout parameters. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_eyecare_note_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EyeCareNoteDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one required view, a failed lookup reports the resource name of
            // dialog_eyecare_note_view.
            id = R.id.dialog_eyecare_note_view;
            EyeCareNoteView eyeCareNoteView = rootView.findViewById(id);
            if (eyeCareNoteView != null) {
                // The root is cast only after the child is found, so a missing child is reported
                // before a wrong root type would be.
                return new EyeCareNoteDialogBinding((LinearLayout) rootView, eyeCareNoteView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
