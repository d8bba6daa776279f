package com.lorrorex.courser.activity.course;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Once the course cover is loaded, shows it with the course title on the player.
 */
class CoverLoadingListener extends SimpleImageLoadingListener {
    private final CourseMainActivity activity;

    CoverLoadingListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (activity.isFinishing() || activity.selectedCourse == null) {
            return;
        }
        activity.videoPlayView.setCoverAndTitle(imageUri, activity.selectedCourse.video_title);
    }
}
