/*
 * Shows a full-screen animated loading image. initView inflates the layout, then builds a res: URI
 * pointing at the video_loading drawable and a Fresco controller that plays its animation
 * automatically, and attaches that controller. applyController can be called again later to
 * re-attach the same controller to the view.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class FullScreenLoadingProgress extends RelativeLayout {
    private SimpleDraweeView loadingView;
    private Uri imageUri;
    private DraweeController controller;

    public FullScreenLoadingProgress(Context context) {
        super(context);

        initView(context);
    }

    public FullScreenLoadingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public FullScreenLoadingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        View containerView = LayoutInflater.from(context).inflate(R.layout.full_screen_loading_layout, this);
        loadingView = containerView.findViewById(R.id.slv_full_screen_loading);
        // A res: URI whose path is the numeric resource id lets Fresco load an app drawable
        // through the same pipeline it uses for remote images.
        imageUri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.video_loading))
                .build();

        controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUri)
                .setAutoPlayAnimations(true)
                .build();

        applyController();
    }

    public void applyController() {
        // Skips the call if initView has not yet set both the view and the controller.
        if (controller != null && loadingView != null) {
            loadingView.setController(controller);
        }
    }
}
