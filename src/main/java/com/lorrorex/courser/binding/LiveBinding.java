/*
 * Binds layout activity_live to typed fields, including a nested LivePlayControlBinding for the
 * control sub-layout. inflate inflates the layout and passes the root to bind, which casts the
 * root, checks each required child ID in order, and builds the instance. Unlike the other lookups,
 * the control view is wrapped by delegating to LivePlayControlBinding.bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class LiveBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;

    @androidx.annotation.NonNull
    public final SimpleDraweeView previewImage;

    @androidx.annotation.NonNull
    public final LivePlayControlBinding liveControl;

    @androidx.annotation.NonNull
    public final LinearLayout questionLayout;

    @androidx.annotation.NonNull
    public final View questionLine;

    @androidx.annotation.NonNull
    public final TableLayout debugInfoTable;

    private LiveBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                  @androidx.annotation.NonNull RelativeLayout rootLayout,
                                  @androidx.annotation.NonNull SimpleDraweeView previewImage,
                                  @androidx.annotation.NonNull LivePlayControlBinding liveControl,
                                  @androidx.annotation.NonNull LinearLayout questionLayout,
                                  @androidx.annotation.NonNull View questionLine,
                                  @androidx.annotation.NonNull TableLayout debugInfoTable) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.previewImage = previewImage;
        this.liveControl = liveControl;
        this.questionLayout = questionLayout;
        this.questionLine = questionLine;
        this.debugInfoTable = debugInfoTable;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so that the layout root, not the parent, reaches
        // bind.
        View root = inflater.inflate(R.layout.activity_live, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LiveBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any ID lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing-ID check.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.iv_preview_chat_image;
            SimpleDraweeView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.liveControlView;
            View liveControlView = rootView.findViewById(id);
            if (liveControlView == null) {
                break missingId;
            }
            // Runs only after the container view was found, so the nested bind never receives
            // null.
            LivePlayControlBinding liveControl = LivePlayControlBinding.bind(liveControlView);

            id = R.id.questionLayout;
            LinearLayout questionLayout = rootView.findViewById(id);
            if (questionLayout == null) {
                break missingId;
            }

            id = R.id.questionLine;
            View questionLine = rootView.findViewById(id);
            if (questionLine == null) {
                break missingId;
            }

            id = R.id.tl_video_debug_info;
            TableLayout debugInfoTable = rootView.findViewById(id);
            if (debugInfoTable == null) {
                break missingId;
            }

            return new LiveBinding((RelativeLayout) rootView, rootLayout, previewImage, liveControl,
                    questionLayout, questionLine, debugInfoTable);
        }
        // id still holds the ID whose lookup returned null; its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
