/*
 * Wraps one announcement entry without an image: a LinearLayout root holding content, time and
 * title TextViews. inflate builds R.layout.system_info_no_image_announcement_item and hands the
 * root to bind. bind checks the three text views in the order content, time, title, and throws
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot
 * and through the public container field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * 系统消息->公告（无图）
 */

public final class NoImageAnnouncementItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView noImageAnnouncementContent;

    /**
     * Same instance as rootView. It is cast from the root in bind rather than found by ID.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private NoImageAnnouncementItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull TextView noImageAnnouncementContent, @androidx.annotation.NonNull LinearLayout container,
            @androidx.annotation.NonNull TextView tvTime, @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.noImageAnnouncementContent = noImageAnnouncementContent;
        this.container = container;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @androidx.annotation.NonNull
    public static NoImageAnnouncementItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set to each ID just before its lookup, so the code after the block can report the one
        // that returned null.
        int id;
        missingId:
        {
            id = R.id.noImageAnnouncement_content;
            TextView noImageAnnouncementContent = rootView.findViewById(R.id.noImageAnnouncement_content);
            if (noImageAnnouncementContent != null) {
                // This cast sits between lookups. A root that is not a LinearLayout throws
                // ClassCastException once the content view has been found and before time and
                // title are searched. If the content view is missing, the NullPointerException
                // comes first.
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.noImageAnnouncement_time;
                // The ID searched, noImageAnnouncement_time, decides which view is bound to
                // tvTime. The field name plays no part in the lookup.
                TextView tvTime = rootView.findViewById(R.id.noImageAnnouncement_time);
                if (tvTime != null) {
                    id = R.id.noImageAnnouncement_title;
                    TextView tvTitle = rootView.findViewById(R.id.noImageAnnouncement_title);
                    if (tvTitle != null) {
                        return new NoImageAnnouncementItemBinding((LinearLayout) rootView, noImageAnnouncementContent, container, tvTime, tvTitle);
                    }
                }
            }
        }
        // getResourceName expands the integer in id to its full resource name, so the message
        // shows which of the three IDs was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static NoImageAnnouncementItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NoImageAnnouncementItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters here. attachToParent
        // true requires a non-null parent, and addView runs before bind, so the root is already
        // attached if bind then throws.
        View root = inflater.inflate(R.layout.system_info_no_image_announcement_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
