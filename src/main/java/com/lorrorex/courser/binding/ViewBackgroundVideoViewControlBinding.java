/*
 * Binds the view_background_video_view_control layout, whose root element is itself a
 * BackgroundVideoViewControl that holds one BackgroundVideoView. inflate inflates the layout and
 * passes its root to bind. bind finds the video view by id and wraps both views. It throws naming
 * productVideoView if that child is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.forcelogin.view.BackgroundVideoView;
import com.lorrorex.courser.forcelogin.view.BackgroundVideoViewControl;

public final class ViewBackgroundVideoViewControlBinding implements ViewBinding {
    /**
     * The root is the custom control class rather than a plain container, so getRoot gives callers
     * that type directly without casting.
     */
    @androidx.annotation.NonNull
    private final BackgroundVideoViewControl rootView;

    @androidx.annotation.NonNull
    public final BackgroundVideoView productVideoView;

    private ViewBackgroundVideoViewControlBinding(
            @androidx.annotation.NonNull BackgroundVideoViewControl rootView,
            @androidx.annotation.NonNull BackgroundVideoView productVideoView) {
        this.rootView = rootView;
        this.productVideoView = productVideoView;
    }

    @Override
    @androidx.annotation.NonNull
    public BackgroundVideoViewControl getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewBackgroundVideoViewControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewBackgroundVideoViewControlBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated control comes back, and the manual addView runs
        // only when attachToParent is set, with a non-null parent.
        View root = inflater.inflate(R.layout.view_background_video_view_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewBackgroundVideoViewControlBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.productVideoView;
            BackgroundVideoView productVideoView = rootView.findViewById(id);
            if (productVideoView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a BackgroundVideoViewControl and
            // runs only after productVideoView has been found.
            return new ViewBackgroundVideoViewControlBinding((BackgroundVideoViewControl) rootView,
                    productVideoView);
        }
        // Only productVideoView is looked up, so this message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
