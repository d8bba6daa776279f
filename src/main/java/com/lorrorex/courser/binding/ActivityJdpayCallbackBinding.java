/*
 * Wraps the callback layout, whose root is a FrameLayout and which exposes no child views. inflate
 * builds R.layout.activity_jdpay_callback and passes it to bind, which only checks the root and
 * casts it.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ActivityJdpayCallbackBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    private ActivityJdpayCallbackBinding(@androidx.annotation.NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityJdpayCallbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityJdpayCallbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_jdpay_callback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityJdpayCallbackBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no children to look up, the only failure is a null root, reported with the message
        // rootView instead of a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityJdpayCallbackBinding((FrameLayout) rootView);
    }
}
