/*
 * Gives typed access to the bottom bar of the view_live_playcontrol_bottom layout: the control
 * bar, the full-screen container and the refresh button container under a RelativeLayout root.
 * inflate builds the tree and passes its root to bind. bind checks the three IDs in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class VideoPlayerControlBottomBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout controlBar;

    @NonNull
    public final FrameLayout fullScreenContainer;

    @NonNull
    public final LinearLayout refreshButtonContainer;

    /**
     * Reached only through bind, after all three lookups have returned non-null views.
     */
    private VideoPlayerControlBottomBinding(@NonNull RelativeLayout rootView,
                                            @NonNull RelativeLayout controlBar,
                                            @NonNull FrameLayout fullScreenContainer,
                                            @NonNull LinearLayout refreshButtonContainer) {
        this.rootView = rootView;
        this.controlBar = controlBar;
        this.fullScreenContainer = fullScreenContainer;
        this.refreshButtonContainer = refreshButtonContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerControlBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters only, because attachToRoot is false. It must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static VideoPlayerControlBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_playcontrol_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerControlBottomBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error can report it.
        int id;
        missingId:
        {
            id = R.id.video_player_controll_bar;
            RelativeLayout controlBar = rootView.findViewById(id);
            if (controlBar == null) {
                break missingId;
            }

            id = R.id.video_player_controll_full_screen_container;
            FrameLayout fullScreenContainer = rootView.findViewById(id);
            if (fullScreenContainer == null) {
                break missingId;
            }

            id = R.id.video_player_refresh_button_container;
            LinearLayout refreshButtonContainer = rootView.findViewById(id);
            if (refreshButtonContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws a ClassCastException here,
            // after all three lookups have passed.
            return new VideoPlayerControlBottomBinding((RelativeLayout) rootView, controlBar,
                    fullScreenContainer, refreshButtonContainer);
        }
        // For example, if video_player_refresh_button_container is missing, the first two lookups
        // succeed and the message names that third resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
