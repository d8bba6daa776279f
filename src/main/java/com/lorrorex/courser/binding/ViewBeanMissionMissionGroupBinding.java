/*
 * Inflates or wraps the view_bean_mission_mission_group layout and holds its LinearLayout root, a
 * RecyclerView and a TextView. Both inflate overloads end in bind, which looks up the two children
 * in turn and throws, naming the id, if either is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewBeanMissionMissionGroupBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView rvMissionContent;

    @androidx.annotation.NonNull
    public final TextView tvMissionGroupName;

    private ViewBeanMissionMissionGroupBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull RecyclerView rvMissionContent,
            @androidx.annotation.NonNull TextView tvMissionGroupName) {
        this.rootView = rootView;
        this.rvMissionContent = rvMissionContent;
        this.tvMissionGroupName = tvMissionGroupName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewBeanMissionMissionGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewBeanMissionMissionGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attachToRoot stays false so bind
        // receives the layout root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_bean_mission_mission_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewBeanMissionMissionGroupBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // rv_mission_content is checked first, so if both ids are missing the message names
            // rv_mission_content, of the form package:id/rv_mission_content.
            id = R.id.rv_mission_content;
            RecyclerView rvMissionContent = rootView.findViewById(id);
            if (rvMissionContent == null) {
                break missingId;
            }

            id = R.id.tv_mission_group_name;
            TextView tvMissionGroupName = rootView.findViewById(id);
            if (tvMissionGroupName == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, because getRoot's return type relies on this
            // cast; any other root type throws ClassCastException here.
            return new ViewBeanMissionMissionGroupBinding((LinearLayout) rootView, rvMissionContent,
                    tvMissionGroupName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
