/*
 * Binds the tip layout, a LinearLayout root holding an image view and a text view, to typed
 * fields. inflate builds it from its resource and bind looks up the two children by ID, throwing
 * with the missing ID's resource name if either is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LongToastTipViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tipImageView;

    @NonNull
    public final TextView tipTextView;

    private LongToastTipViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView tipImageView,
            @NonNull TextView tipTextView) {
        this.rootView = rootView;
        this.tipImageView = tipImageView;
        this.tipTextView = tipTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LongToastTipViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LongToastTipViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the root itself is returned; addView below attaches it only on
        // request.
        View root = inflater.inflate(R.layout.view_long_toast_tipview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LongToastTipViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so a break leaves the failing ID for the message; the
            // image is checked first, so it is reported if both are absent.
            id = R.id.toast_tip_image;
            ImageView tipImageView = rootView.findViewById(id);
            if (tipImageView == null) {
                break missingId;
            }

            id = R.id.toast_tip_text;
            TextView tipTextView = rootView.findViewById(id);
            if (tipTextView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new LongToastTipViewBinding((LinearLayout) rootView, tipImageView, tipTextView);
        }
        // The failing ID becomes its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
