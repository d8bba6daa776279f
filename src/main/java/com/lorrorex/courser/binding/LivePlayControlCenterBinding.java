/*
 * Binds the centre overlay of the live play controls: two change-line rows, a gesture container
 * with an icon and a tip, a progress row and a status view. Callers get the tree from inflate or
 * pass an existing root to bind. bind checks the seven children by id in field order and throws on
 * the first absent one, naming it by resource name. The resulting object only exposes the views;
 * it holds no other state.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.live.widget.VideoStatusView;

/**
 * A view binding class for the view 'view_live_playcontrol_center.xml'.
 */
public final class LivePlayControlCenterBinding implements ViewBinding {
    /**
     * Held privately as a RelativeLayout; getRoot exposes it with that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llChangeLineLoading;

    @NonNull
    public final LinearLayout llToChangeLine;

    @NonNull
    public final RelativeLayout videoPlayerGestureContainer;

    @NonNull
    public final ImageView videoPlayerGestureTypeIcon;

    @NonNull
    public final TextView videoPlayerGestureTypeTip;

    @NonNull
    public final LinearLayout videoPlayerProgressbar;

    /**
     * Custom widget type; bind needs the view at this id to be a VideoStatusView or a subclass.
     */
    @NonNull
    public final VideoStatusView videoStatusView;

    private LivePlayControlCenterBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LinearLayout llChangeLineLoading,
                                         @NonNull LinearLayout llToChangeLine,
                                         @NonNull RelativeLayout videoPlayerGestureContainer,
                                         @NonNull ImageView videoPlayerGestureTypeIcon,
                                         @NonNull TextView videoPlayerGestureTypeTip,
                                         @NonNull LinearLayout videoPlayerProgressbar,
                                         @NonNull VideoStatusView videoStatusView) {
        this.rootView = rootView;
        this.llChangeLineLoading = llChangeLineLoading;
        this.llToChangeLine = llToChangeLine;
        this.videoPlayerGestureContainer = videoPlayerGestureContainer;
        this.videoPlayerGestureTypeIcon = videoPlayerGestureTypeIcon;
        this.videoPlayerGestureTypeTip = videoPlayerGestureTypeTip;
        this.videoPlayerProgressbar = videoPlayerProgressbar;
        this.videoStatusView = videoStatusView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivePlayControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null; with false the root stays detached
     * even if a parent is given, and the parent only supplies layout params.
     */
    @NonNull
    public static LivePlayControlCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches here, so the value returned is always the layout root
        // that bind expects, never the parent.
        View root = inflater.inflate(R.layout.view_live_playcontrol_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivePlayControlCenterBinding bind(@NonNull View rootView) {
        // Kept outside the block so it still holds the last id tried when a break leaves it.
        int id;
        missingId: {
            // Every step assigns id before findViewById. If, for instance,
            // video_player_progressbar is absent, id still holds that value when break jumps past
            // the return, and the message names it.
            id = R.id.ll_change_line_loading;
            LinearLayout llChangeLineLoading = rootView.findViewById(id);
            if (llChangeLineLoading == null) {
                break missingId;
            }

            id = R.id.ll_to_change_line;
            LinearLayout llToChangeLine = rootView.findViewById(id);
            if (llToChangeLine == null) {
                break missingId;
            }

            id = R.id.video_player_gesture_container;
            RelativeLayout videoPlayerGestureContainer = rootView.findViewById(id);
            if (videoPlayerGestureContainer == null) {
                break missingId;
            }

            id = R.id.video_player_gesture_type_icon;
            ImageView videoPlayerGestureTypeIcon = rootView.findViewById(id);
            if (videoPlayerGestureTypeIcon == null) {
                break missingId;
            }

            id = R.id.video_player_gesture_type_tip;
            TextView videoPlayerGestureTypeTip = rootView.findViewById(id);
            if (videoPlayerGestureTypeTip == null) {
                break missingId;
            }

            id = R.id.video_player_progressbar;
            LinearLayout videoPlayerProgressbar = rootView.findViewById(id);
            if (videoPlayerProgressbar == null) {
                break missingId;
            }

            id = R.id.video_status_view;
            VideoStatusView videoStatusView = rootView.findViewById(id);
            if (videoStatusView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a root that is not a
            // RelativeLayout.
            return new LivePlayControlCenterBinding((RelativeLayout) rootView, llChangeLineLoading,
                    llToChangeLine, videoPlayerGestureContainer, videoPlayerGestureTypeIcon,
                    videoPlayerGestureTypeTip, videoPlayerProgressbar, videoStatusView);
        }
        // Converts the stored numeric id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
