/*
 * Holds typed references to the views of the custom_item_reply layout, so callers need not look
 * them up again. Both inflate overloads create the layout and pass its root to bind. bind can also
 * be called on a root that was inflated elsewhere. It finds each required child by id, in a fixed
 * order, and builds the holder. Every field is set once at construction, and a missing child stops
 * construction with an exception naming the first id that was not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CustomItemReplyBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView dataText;

    @androidx.annotation.NonNull
    public final SimpleDraweeView replayUserImage;

    @androidx.annotation.NonNull
    public final View dividerLine;

    /**
     * The same object as rootView: bind assigns the root itself here and does not search for it by
     * id.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final LinearLayout rightContainer;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView userText;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null.
     */
    private CustomItemReplyBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView dataText,
            @androidx.annotation.NonNull SimpleDraweeView replayUserImage,
            @androidx.annotation.NonNull View dividerLine,
            @androidx.annotation.NonNull LinearLayout container,
            @androidx.annotation.NonNull LinearLayout rightContainer,
            @androidx.annotation.NonNull TextView timeText,
            @androidx.annotation.NonNull TextView userText) {
        this.rootView = rootView;
        this.dataText = dataText;
        this.replayUserImage = replayUserImage;
        this.dividerLine = dividerLine;
        this.container = container;
        this.rightContainer = rightContainer;
        this.timeText = timeText;
        this.userText = userText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CustomItemReplyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CustomItemReplyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root from the parent. The inflater then returns the layout root itself rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.custom_item_reply, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CustomItemReplyBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each lookup sets id before searching, so on the first null the break leaves id holding
        // that lookup's id, and the later views are never searched.
        missingId: {
            id = R.id.data;
            TextView dataText = rootView.findViewById(id);
            if (dataText == null) {
                break missingId;
            }

            id = R.id.imgReplayUser;
            SimpleDraweeView replayUserImage = rootView.findViewById(id);
            if (replayUserImage == null) {
                break missingId;
            }

            id = R.id.line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a LinearLayout
            // fails with ClassCastException even when every child exists.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.right;
            LinearLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.user;
            TextView userText = rootView.findViewById(id);
            if (userText == null) {
                break missingId;
            }

            return new CustomItemReplyBinding((LinearLayout) rootView, dataText, replayUserImage,
                    dividerLine, container, rightContainer, timeText, userText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
