/*
 * Binds the single SDCardChooseView found in the view_dialog_sdcardchoose_view layout, whose root
 * is a LinearLayout. Both inflate methods end in bind, which looks up that one view and either
 * builds the binding or throws with the missing id's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.customedialog.SDCardChooseView;

public final class SdCardChooseDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final SDCardChooseView sdCardChooseView;

    private SdCardChooseDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull SDCardChooseView sdCardChooseView) {
        this.root = rootView;
        this.sdCardChooseView = sdCardChooseView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static SdCardChooseDialogBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SdCardChooseDialogBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only; when attachToParent is true, the addView below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.view_dialog_sdcardchoose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SdCardChooseDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Unlike the nested checks in the other bindings, this block leaves early with an explicit
        // break on failure.
        missingId: {
            id = R.id.dialog_custom_sdcardchoose_view;
            SDCardChooseView sdCardChooseView = rootView.findViewById(R.id.dialog_custom_sdcardchoose_view);
            if (sdCardChooseView == null) {
                // Jumps past the return to the code after the block, where id still holds
                // dialog_custom_sdcardchoose_view for the message.
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new SdCardChooseDialogBinding((LinearLayout) rootView, sdCardChooseView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
