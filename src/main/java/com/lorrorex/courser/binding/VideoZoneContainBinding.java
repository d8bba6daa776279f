/*
 * Binds the video zone layout, whose root is itself a VideoZoneContainView, and exposes six of its
 * child views as typed fields. Inflating passes the new root to bind. bind finds each child by id
 * in field order and throws with the resource name of the first absent one; otherwise it wraps
 * them all.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.community.weight.AnswerVideoView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.videozone.view.VideoZoneContainView;
import com.lorrorex.courser.videozone.view.VideoZoneCoverView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view 'view_video_zone_contain_view.xml'.
 */
public final class VideoZoneContainBinding implements ViewBinding {
    /**
     * Typed as the custom container class, so getRoot hands callers that type directly without a
     * cast.
     */
    @NonNull
    private final VideoZoneContainView rootView;

    @NonNull
    public final AnswerVideoView answerVideoView;

    @NonNull
    public final LorroRexDanmakuView danmakuView;

    @NonNull
    public final LinearLayout llVideo;

    /**
     * Declared only as View, so any view type at this id passes bind.
     */
    @NonNull
    public final View vEyesCare;

    @NonNull
    public final VideoZoneCoverView videoCoverView;

    @NonNull
    public final LiveRoomInputView viewInputView;

    private VideoZoneContainBinding(@NonNull VideoZoneContainView rootView,
                                    @NonNull AnswerVideoView answerVideoView,
                                    @NonNull LorroRexDanmakuView danmakuView, @NonNull LinearLayout llVideo,
                                    @NonNull View vEyesCare, @NonNull VideoZoneCoverView videoCoverView,
                                    @NonNull LiveRoomInputView viewInputView) {
        this.rootView = rootView;
        this.answerVideoView = answerVideoView;
        this.danmakuView = danmakuView;
        this.llVideo = llVideo;
        this.vEyesCare = vEyesCare;
        this.videoCoverView = videoCoverView;
        this.viewInputView = viewInputView;
    }

    @Override
    @NonNull
    public VideoZoneContainView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without parent layout params and left detached.
     */
    @NonNull
    public static VideoZoneContainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoZoneContainBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the custom root that bind casts;
        // with attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_video_zone_contain_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoZoneContainBinding bind(@NonNull View rootView) {
        int id;
        // Any break exits to the error code after this block, and id then names the lookup that
        // failed. For example, it is R.id.danmaku_view if that view is absent, and the remaining
        // ids are not checked.
        missingId: {
            id = R.id.answerVideoView;
            AnswerVideoView answerVideoView = rootView.findViewById(id);
            if (answerVideoView == null) {
                break missingId;
            }

            id = R.id.danmaku_view;
            LorroRexDanmakuView danmakuView = rootView.findViewById(id);
            if (danmakuView == null) {
                break missingId;
            }

            id = R.id.llVideo;
            LinearLayout llVideo = rootView.findViewById(id);
            if (llVideo == null) {
                break missingId;
            }

            id = R.id.vEyesCare;
            View vEyesCare = rootView.findViewById(id);
            if (vEyesCare == null) {
                break missingId;
            }

            id = R.id.videoCoverView;
            VideoZoneCoverView videoCoverView = rootView.findViewById(id);
            if (videoCoverView == null) {
                break missingId;
            }

            id = R.id.view_input_view;
            LiveRoomInputView viewInputView = rootView.findViewById(id);
            if (viewInputView == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a VideoZoneContainView; another type
            // throws ClassCastException here, after all children were found.
            return new VideoZoneContainBinding((VideoZoneContainView) rootView, answerVideoView,
                    danmakuView, llVideo, vEyesCare, videoCoverView, viewInputView);
        }
        // Resolves the failed numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
