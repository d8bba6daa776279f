/*
 * Binds the red-packet loading dialog layout, which has a LinearLayout root and one required
 * progress TextView. inflate loads red_packet_dialog_loading and delegates to bind; the container
 * field is the root itself, and only the progress text needs an id lookup.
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

public final class RedPacketDialogLoadingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final LinearLayout container;

    private RedPacketDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView progressText,
                                          @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.progressText = progressText;
        this.container = container;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedPacketDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedPacketDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated detached and then added on request; a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.red_packet_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedPacketDialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only id lookup in bind; if it fails, id still names dialog_progress_textview for
            // the message below.
            id = R.id.dialog_progress_textview;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            // container is the root cast to LinearLayout, not a child, so getRoot and container
            // return the same object.
            LinearLayout container = (LinearLayout) rootView;

            return new RedPacketDialogLoadingBinding((LinearLayout) rootView, progressText, container);
        }
        // For example, a layout without the progress text produces a message ending in
        // id/dialog_progress_textview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
