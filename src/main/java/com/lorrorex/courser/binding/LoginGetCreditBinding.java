/*
 * Binds a dialog layout with a RelativeLayout root to a cancel button and two text views, one for
 * a credit point value and one for a tips name. inflate builds the root detached, attaches it only
 * when asked, and hands it to bind. bind checks btn_cancel, tv_creditPoint and tv_tipsName in that
 * order and throws on the first one that is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * View binding for {@code dialog_login_get_credit}.
 */
public final class LoginGetCreditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView creditPointText;

    @NonNull
    public final TextView tipsNameText;

    private LoginGetCreditBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
            @NonNull TextView creditPointText, @NonNull TextView tipsNameText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.creditPointText = creditPointText;
        this.tipsNameText = tipsNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginGetCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attach, so the caller
        // places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginGetCreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is attached separately below, so a
        // null parent is fine unless attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_login_get_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginGetCreditBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Control reaches the return only when all three lookups succeed. Any break skips it and
        // falls through to the exception, with id pointing at the lookup that failed.
        missingId: {
            id = R.id.btn_cancel;
            Button cancelButton = rootView.findViewById(R.id.btn_cancel);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tv_creditPoint;
            TextView creditPointText = rootView.findViewById(R.id.tv_creditPoint);
            if (creditPointText == null) {
                break missingId;
            }

            id = R.id.tv_tipsName;
            TextView tipsNameText = rootView.findViewById(R.id.tv_tipsName);
            if (tipsNameText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws a ClassCastException here, after all
            // three children were found.
            return new LoginGetCreditBinding((RelativeLayout) rootView, cancelButton, creditPointText, tipsNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
