/*
 * Holds the three views of a topic row, namely a split line, a description text and an icon, under
 * a LinearLayout root. inflate loads item_topic and passes the result to bind, which requires all
 * three ids to be present and otherwise throws an exception naming the first one that is missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemTopicBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View splitLine;

    @NonNull
    public final TextView topicDescribe;

    @NonNull
    public final SimpleDraweeView topicIcon;

    private ItemTopicBinding(@NonNull LinearLayout rootView, @NonNull View splitLine,
                             @NonNull TextView topicDescribe, @NonNull SimpleDraweeView topicIcon) {
        this.rootView = rootView;
        this.splitLine = splitLine;
        this.topicDescribe = topicDescribe;
        this.topicIcon = topicIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent, if given, only supplies layout params here; attaching is done by addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // splitLine is typed as a plain View, so any view class at this id is accepted, while
            // the other two lookups require TextView and SimpleDraweeView.
            id = R.id.splitLine;
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.topicDescribe;
            TextView topicDescribe = rootView.findViewById(id);
            if (topicDescribe == null) {
                break missingId;
            }

            id = R.id.topicIcon;
            SimpleDraweeView topicIcon = rootView.findViewById(id);
            if (topicIcon == null) {
                break missingId;
            }

            // The cast assumes the item_topic root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemTopicBinding((LinearLayout) rootView, splitLine, topicDescribe, topicIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
