/*
 * Binds the classroom-mark record item, whose root is a FrameLayout, to typed fields for its count
 * text, item layout, picture, time text and tag description. inflate loads
 * item_record_classroom_mark_layout and delegates to bind, which looks up the five ids in order
 * and throws on the first that is missing. The container field is the root itself, so callers can
 * reach the root either through getRoot or through container.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemRecordClassroomMarkBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final SimpleDraweeView picView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tagDesc;

    @NonNull
    public final FrameLayout container;

    private ItemRecordClassroomMarkBinding(@NonNull FrameLayout rootView, @NonNull TextView countText,
                                           @NonNull RelativeLayout itemLayout, @NonNull SimpleDraweeView picView, @NonNull TextView timeText,
                                           @NonNull TextView tagDesc, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.countText = countText;
        this.itemLayout = itemLayout;
        this.picView = picView;
        this.timeText = timeText;
        this.tagDesc = tagDesc;
        this.container = container;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordClassroomMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordClassroomMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates without attaching so that parent only provides layout params; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_record_classroom_mark_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordClassroomMarkBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that, after a break, the message below can name the
            // view that was missing.
            id = R.id.countTV;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.itemRL;
            RelativeLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.picView;
            SimpleDraweeView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.timeTV;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_tag_desc;
            TextView tagDesc = rootView.findViewById(id);
            if (tagDesc == null) {
                break missingId;
            }

            // No lookup happens here; container is rootView cast to FrameLayout, so the
            // constructor receives the same object twice.
            FrameLayout container = (FrameLayout) rootView;

            return new ItemRecordClassroomMarkBinding((FrameLayout) rootView, countText, itemLayout, picView, timeText,
                    tagDesc, container);
        }
        // Builds the missing view's resource name, such as package:id/tv_tag_desc when the tag
        // description is absent, and reports it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
