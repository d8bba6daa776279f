/*
 * Binds a video zone list item that has a LinearLayout root containing a title layout and a title
 * TextView. inflate loads video_zone_item and passes it to bind, which requires both ids to be
 * present and otherwise throws, naming the first one that is missing. Callers then set the title
 * through the title field.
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

import com.lorrorex.courser.R;

public final class VideoZoneItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView title;

    private VideoZoneItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleLayout,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoZoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent is only used for layout params during inflation, and attaching happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.video_zone_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoZoneItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // llTitle is checked before tvTitle, so if both are missing the error names llTitle.
            id = R.id.llTitle;
            LinearLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new VideoZoneItemBinding((LinearLayout) rootView, titleLayout, title);
        }
        // Turns the failed id into its resource name, such as package:id/tvTitle, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
