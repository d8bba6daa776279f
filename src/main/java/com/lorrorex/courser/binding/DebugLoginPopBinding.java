/*
 * Wraps the LinearLayout root of R.layout.debug_login_pop together with its two TextViews, so
 * callers reach them through final fields instead of repeated findViewById calls. inflate creates
 * the view tree and delegates to bind, which checks both ids before the private constructor runs.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DebugLoginPopBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvAccountChange;

    @androidx.annotation.NonNull
    public final TextView tvAccountLogout;

    private DebugLoginPopBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tvAccountChange, @androidx.annotation.NonNull TextView tvAccountLogout) {
        this.rootView = rootView;
        this.tvAccountChange = tvAccountChange;
        this.tvAccountLogout = tvAccountLogout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DebugLoginPopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DebugLoginPopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, which always returns the new root
        // itself; that root is then added to parent only on request.
        View root = inflater.inflate(R.layout.debug_login_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DebugLoginPopBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so the exception below can name a missing one.
        int id;
        missingId: {
            // findViewById searches rootView and its descendants; a view with this id that is not
            // a TextView raises ClassCastException at this assignment rather than yielding null.
            id = R.id.tv_account_change;
            TextView tvAccountChange = rootView.findViewById(id);
            if (tvAccountChange == null) {
                break missingId;
            }

            id = R.id.tv_account_logout;
            TextView tvAccountLogout = rootView.findViewById(id);
            if (tvAccountLogout == null) {
                break missingId;
            }

            return new DebugLoginPopBinding((LinearLayout) rootView, tvAccountChange,
                    tvAccountLogout);
        }
        // Example: if tv_account_logout is absent, id still holds R.id.tv_account_logout here, and
        // the message ends with that resource's full name in package:id/tv_account_logout form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
