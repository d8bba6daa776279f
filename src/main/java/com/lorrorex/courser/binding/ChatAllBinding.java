/*
 * Holds typed references to the views of the fragment_chat_all layout, so callers use final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also wrap a tree inflated elsewhere. bind finds six views by id and passes
 * them, with the root, to the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ChatAllBinding implements ViewBinding {

    /**
     * The layout's outermost view, returned by getRoot. bind casts whatever root it is given to
     * RelativeLayout, so a root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView micImage;

    @NonNull
    public final FrameLayout micImageContainer;

    @NonNull
    public final ImageView micImageReleaseCancel;

    @NonNull
    public final LinearLayout micVolume;

    @NonNull
    public final RelativeLayout recordingContainer;

    @NonNull
    public final TextView recordingHint;

    private ChatAllBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView micImage,
            @NonNull FrameLayout micImageContainer,
            @NonNull ImageView micImageReleaseCancel,
            @NonNull LinearLayout micVolume,
            @NonNull RelativeLayout recordingContainer,
            @NonNull TextView recordingHint) {
        this.rootView = rootView;
        this.micImage = micImage;
        this.micImageContainer = micImageContainer;
        this.micImageReleaseCancel = micImageReleaseCancel;
        this.micVolume = micVolume;
        this.recordingContainer = recordingContainer;
        this.recordingHint = recordingHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAllBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent lets the root take that parent's layout parameters.
        // attachToRoot stays false so attachment happens only below, and when attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_chat_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAllBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null, id still holds that view's
        // id and the message names the first missing view in this order. For example, if
        // mic_volume is absent the message names it, and recording_container and recording_hint
        // are never searched.
        missingId: {
            id = R.id.mic_image;
            ImageView micImage = rootView.findViewById(id);
            if (micImage != null) {
                id = R.id.mic_image_container;
                FrameLayout micImageContainer = rootView.findViewById(id);
                if (micImageContainer != null) {
                    id = R.id.mic_image_release_cancel;
                    ImageView micImageReleaseCancel = rootView.findViewById(id);
                    if (micImageReleaseCancel != null) {
                        id = R.id.mic_volume;
                        LinearLayout micVolume = rootView.findViewById(id);
                        if (micVolume != null) {
                            id = R.id.recording_container;
                            RelativeLayout recordingContainer = rootView.findViewById(id);
                            if (recordingContainer != null) {
                                id = R.id.recording_hint;
                                TextView recordingHint = rootView.findViewById(id);
                                if (recordingHint != null) {
                                    return new ChatAllBinding((RelativeLayout) rootView, micImage, micImageContainer,
                                            micImageReleaseCancel, micVolume, recordingContainer, recordingHint);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six lookups returned null, because the path where every
            // view is found returns above.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
