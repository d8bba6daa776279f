/*
 * Gives typed access to the split line, the SimpleDraweeView icon and the two text views of the
 * item_community_topic layout. inflate creates the layout from a LayoutInflater and passes its
 * root to bind. bind can also be called on a view tree inflated elsewhere. It looks up the four
 * views in a fixed order and constructs the binding only when all of them are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemCommunityTopicBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under splitLine satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View splitLine;

    @androidx.annotation.NonNull
    public final SimpleDraweeView topicIcon;

    @androidx.annotation.NonNull
    public final TextView topicNameText;

    @androidx.annotation.NonNull
    public final TextView topicNumText;

    /**
     * Callable only from bind. topicNameText and topicNumText share a type, so swapping them here
     * or in the call below still compiles but binds each field to the other view.
     */
    private ItemCommunityTopicBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull View splitLine,
            @androidx.annotation.NonNull SimpleDraweeView topicIcon,
            @androidx.annotation.NonNull TextView topicNameText,
            @androidx.annotation.NonNull TextView topicNumText) {
        this.rootView = rootView;
        this.splitLine = splitLine;
        this.topicIcon = topicIcon;
        this.topicNameText = topicNameText;
        this.topicNumText = topicNumText;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemCommunityTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemCommunityTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here. Attachment happens below, and only
        // on request.
        View root = inflater.inflate(R.layout.item_community_topic, parent, false);
        // attachToParent true with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemCommunityTopicBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the exception after the block names the first
        // absent view and later lookups are skipped.
        missingId: {
            id = R.id.splitLine;
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.topic_icon;
            // findViewById takes its type from this declaration. A view under topic_icon that is
            // not a SimpleDraweeView throws ClassCastException here instead of reaching the null
            // check.
            SimpleDraweeView topicIcon = rootView.findViewById(id);
            if (topicIcon == null) {
                break missingId;
            }

            id = R.id.topic_name_text_view;
            TextView topicNameText = rootView.findViewById(id);
            if (topicNameText == null) {
                break missingId;
            }

            id = R.id.topic_num_text_view;
            TextView topicNumText = rootView.findViewById(id);
            if (topicNumText == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout, even if all four
            // children exist.
            return new ItemCommunityTopicBinding((LinearLayout) rootView, splitLine, topicIcon,
                    topicNameText, topicNumText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
