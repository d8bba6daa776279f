/*
 * Binds the storage choice view, which has a LinearLayout root with two buttons, one for external
 * SD card storage and one for SD card storage. inflate loads view_course_download_sdcardchoose and
 * delegates to bind, which looks up both button ids and throws on the first that is missing. The
 * container field is the root itself, so it and getRoot return the same view, and callers attach
 * click handling through the two button fields.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewCourseDownloadSdcardchooseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button extSdcardButton;

    @NonNull
    public final Button sdcardButton;

    @NonNull
    public final LinearLayout container;

    private ViewCourseDownloadSdcardchooseBinding(@NonNull LinearLayout rootView,
                                                  @NonNull Button extSdcardButton, @NonNull Button sdcardButton,
                                                  @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.extSdcardButton = extSdcardButton;
        this.sdcardButton = sdcardButton;
        this.container = container;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCourseDownloadSdcardchooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCourseDownloadSdcardchooseBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that parent only gives it layout params; with
        // attachToParent true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.view_course_download_sdcardchoose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCourseDownloadSdcardchooseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // btExtSDcard is looked up first, so if both buttons are absent the error names
            // btExtSDcard.
            id = R.id.btExtSDcard;
            Button extSdcardButton = rootView.findViewById(id);
            if (extSdcardButton == null) {
                break missingId;
            }

            id = R.id.btSDcard;
            Button sdcardButton = rootView.findViewById(id);
            if (sdcardButton == null) {
                break missingId;
            }

            // No lookup is done here; container is the root cast to LinearLayout, which throws
            // ClassCastException if the root is another type.
            LinearLayout container = (LinearLayout) rootView;

            return new ViewCourseDownloadSdcardchooseBinding((LinearLayout) rootView, extSdcardButton, sdcardButton,
                    container);
        }
        // The leftover id is converted to a name such as package:id/btSDcard so the exception
        // message shows which button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
