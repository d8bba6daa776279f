/*
 * Binds info_dialog_layout, a LinearLayout root holding a TextView and a LinearLayout found by id.
 * bind requires both, reports the first missing one by resource name, and builds the instance only
 * when both exist. inflate expands the layout, optionally attaches it, and delegates to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class InfoDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView loadedMessageTextview;

    @NonNull
    public final LinearLayout loadingProgressbar;

    private InfoDialogLayoutBinding(@NonNull LinearLayout root, @NonNull TextView loadedMessageTextview,
            @NonNull LinearLayout loadingProgressbar) {
        this.root = root;
        this.loadedMessageTextview = loadedMessageTextview;
        this.loadingProgressbar = loadingProgressbar;
    }

    @NonNull
    public static InfoDialogLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The message TextView is looked up first. If both views are absent, the exception names
        // only loaded_message_textview.
        missingId: {
            id = R.id.loaded_message_textview;
            TextView loadedMessageTextview = rootView.findViewById(R.id.loaded_message_textview);
            if (loadedMessageTextview == null) {
                break missingId;
            }

            id = R.id.loading_progressbar;
            // Declared as LinearLayout, so the view with this id must be one; another class throws
            // ClassCastException at this assignment instead of reaching the missing-id path.
            LinearLayout loadingProgressbar = rootView.findViewById(R.id.loading_progressbar);
            if (loadingProgressbar == null) {
                break missingId;
            }

            // The root passed in must itself be a LinearLayout for this cast to succeed.
            return new InfoDialogLayoutBinding((LinearLayout) rootView, loadedMessageTextview,
                    loadingProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
