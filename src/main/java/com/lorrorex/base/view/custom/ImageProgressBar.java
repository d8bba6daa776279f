/*
 * An image view that spins its drawable as a loading indicator. The rotation is started when the
 * view is made visible or is attached while visible, and it is cleared when the view is hidden or
 * detached, so it only runs while the view can be seen.
 */
package com.lorrorex.base.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A loading indicator: its image turns round while the view is shown.
 */
public class ImageProgressBar extends AppCompatImageView {

    private final RotateAnimation rotation;

    public ImageProgressBar(Context context) {
        this(context, null);
    }

    public ImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both pivots are half of the view's own size, so the image turns around its centre.
        rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn each second, repeated forever, at constant speed with no easing at the end
        // of each turn.
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startAnimation(rotation);
        } else {
            clearAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers a view that became visible before it was attached, since setVisibility alone
        // would not restart the rotation after a detach.
        if (getVisibility() == VISIBLE) {
            startAnimation(rotation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
