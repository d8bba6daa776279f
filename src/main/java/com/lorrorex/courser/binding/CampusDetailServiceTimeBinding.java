/*
 * Holds typed references to the service-time layout: a RelativeLayout root and one TextView inside
 * it. inflate builds R.layout.view_campus_detail_service_time and passes the new root to bind.
 * bind looks up the TextView, throws NullPointerException naming its ID if it is absent, and
 * otherwise builds the holder that getRoot and the public fields expose.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * campus detail -> service time
 */
public final class CampusDetailServiceTimeBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvCampusTime;

    /**
     * Same object as rootView. bind casts the root into this field instead of looking it up by ID,
     * so this view can never be reported missing.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    private CampusDetailServiceTimeBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView tvCampusTime, @androidx.annotation.NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.tvCampusTime = tvCampusTime;
        this.container = container;
    }

    @androidx.annotation.NonNull
    public static CampusDetailServiceTimeBinding bind(@androidx.annotation.NonNull View rootView) {
        TextView tvCampusTime = rootView.findViewById(R.id.tv_campus_time);
        // This is the only view looked up by ID. getResourceName turns the numeric ID into its
        // full resource name for the message.
        if (tvCampusTime == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_campus_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the view passed in is not a RelativeLayout.
        RelativeLayout container = (RelativeLayout) rootView;
        return new CampusDetailServiceTimeBinding((RelativeLayout) rootView, tvCampusTime, container);
    }

    @androidx.annotation.NonNull
    public static CampusDetailServiceTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static CampusDetailServiceTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent, if given, only supplies layout parameters. Attaching
        // is done separately below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_campus_detail_service_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing TextView throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
