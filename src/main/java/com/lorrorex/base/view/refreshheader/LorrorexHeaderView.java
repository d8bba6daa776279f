/*
 * Shows a pull-to-refresh header as a centered, inflated layout that holds two images: a hand
 * image whose frame is chosen from the drag offset, and a head image that plays frame animations.
 * The animation field tracks the head image's current background. Each time that background is
 * replaced, the old drawable is stopped and the field is rebound to the new one.
 * updateLoadingFrame shows the hand while pulling, the Refreshing state swaps in the head and
 * loops the refresh animation, and onFinish switches to the finish animation. The None state then
 * restores the refresh animation for the next pull.
 */
package com.lorrorex.base.view.refreshheader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lorrorex.base.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class LorrorexHeaderView extends RelativeLayout implements RefreshHeader {

    private ImageView headImage;;
    private ImageView handImage;
    /**
     * The frame animation currently installed as the head image's background; it is rebound each
     * time that background is replaced.
     */
    AnimationDrawable animation = null;
    /**
     * Pixel size of 50dp, set once in initView; updateLoadingFrame scales drag offsets by this
     * field.
     */
    int headerHeight = 0;

    /**
     * Each constructor calls initView right after super, so the child layout is inflated and added
     * exactly once per instance.
     */
    public LorrorexHeaderView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public LorrorexHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LorrorexHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * applyDimension multiplies by the display density, and the cast drops the fraction, so 50dp
     * at density 2.75 gives 137.5 and then 137.
     */
    private int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }



    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        // The minimum height and headerHeight share the same 50dp value. A pull of exactly one
        // header height therefore scales to 49 in updateLoadingFrame, and its remainder wraps back
        // to the first frame.
        setMinimumHeight(dpToPx(context, 50));
        headerHeight = dpToPx(context, 50);

        RelativeLayout.LayoutParams imgHeadParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgHeadParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Inflated with no parent, so the root's own layout attributes are not applied; addView
        // below supplies the centering params instead.
        View layout = View.inflate(context, R.layout.refresh_header, null);
        headImage = layout.findViewById(R.id.iv_head);
        handImage = layout.findViewById(R.id.iv_hand);
        // The cast requires animation_refresh to be an animation-list drawable; the head stays
        // hidden until the Refreshing state shows it.
        headImage.setBackgroundResource(R.drawable.animation_refresh);
        animation = (AnimationDrawable) headImage.getBackground();
        headImage.setVisibility(GONE);
        addView(layout, imgHeadParams);
    }




    /**
     * Ignores the kernel handed over at setup; this header keeps no reference to it.
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Drag motion is not handled here; hand frames change only when updateLoadingFrame is called.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float xDX, int offsetX, int offsetY) {
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Reports the library's Translate style for every instance.
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        // The header is its own view, so the refresh layout works with this instance directly.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        switch (newState) {
            case None:
                // setBackgroundResource installs a fresh drawable while animation still points at
                // the old one. That old drawable is stopped, then the field is rebound, which
                // leaves the refresh animation loaded but not started for the next pull.
                headImage.setBackgroundResource(R.drawable.animation_refresh);
                if (animation != null) {
                    animation.stop();
                    animation = (AnimationDrawable) headImage.getBackground();
                }

                break;
            case Refreshing:
                // Hides the hand and shows the head, then loops the refresh animation until the
                // None state or onFinish replaces it.
                headImage.setVisibility(View.VISIBLE);
                handImage.setVisibility(View.GONE);
                animation.setOneShot(false);
                animation.start();

                break;
            default:
            break;
        }
    }

    /**
     * Release itself changes nothing; the head appears only once the Refreshing state arrives.
     */
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {

    }

    // Plays the looping head animation.
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {


        // Calling start on an AnimationDrawable that is already running has no effect, so this
        // call and the Refreshing branch can both start it without restarting the frames.
        animation.setOneShot(false);
        animation.start();

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {

        // Swaps the head to the finish animation, stops the drawable still referenced, then
        // rebinds and loops the new one. The returned 600 is the number of milliseconds the
        // refresh layout waits before closing the header, which gives the finish animation that
        // long to play.
        headImage.setBackgroundResource(R.drawable.animation_finish);
        if (animation != null) {
            animation.stop();
            animation = (AnimationDrawable) headImage.getBackground();
        }
        animation.setOneShot(false);
        animation.start();

        return 600;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Ignores the colors passed in and sets the cl_ffffffff color resource as the background
        // on every call.
        setBackgroundColor(getResources().getColor(R.color.cl_ffffffff));
    }

    /**
     * Does nothing; hand frame selection lives in updateLoadingFrame, which takes the same
     * parameters.
     */
    public void onPullProgress(float percent, int offset, int headerHeight, int maxDragHeight) {
    }


    // Picks a hand frame from the offset, scaled so the header height spans the 49 frame steps.
    public void updateLoadingFrame(float percent, int offset, int headerHeight, int extendHeight) {

        // The visibility swap here is the reverse of the one in the Refreshing state, so the hand
        // replaces the head whenever this runs.
        headImage.setVisibility(View.GONE);
        handImage.setVisibility(View.VISIBLE);

        // Reads the field set in initView, not the headerHeight parameter. The offset is scaled so
        // that the header height maps onto 49 steps of 1, one per frame branch.
        float averageHeight = 1;
        // Worked example at density 3, where headerHeight is 150: an offset of 75 becomes 75 * 49
        // / 150 = 24.5, truncated to 24, which the 23-to-24 branch takes first, showing
        // loading_00023. An offset of 0 shows loading_00000.
        offset = (int) (offset * 49f / this.headerHeight);

        // Both ends of each range are inclusive, so an exact multiple matches the lower frame
        // first. offset % 49 tops out at 48, and branches 40 to 47 wrap back to loading_00000
        // through loading_00007. A negative offset gives a negative remainder and matches nothing.
        // Whenever nothing matches, the previous frame stays.
        if (offset % 49 >= 0 * averageHeight && offset % 49 <= 1 * averageHeight) {
            // averageHeight is 1, so every bound is the plain integer k, and branch k covers the
            // remainders k and k + 1.
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00000));

        } else if (offset % 49 >= 1 * averageHeight && offset % 49 <= 2 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00001));

        } else if (offset % 49 >= 2 * averageHeight && offset % 49 <= 3 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00002));

        } else if (offset % 49 >= 3 * averageHeight && offset % 49 <= 4 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00003));

        } else if (offset % 49 >= 4 * averageHeight && offset % 49 <= 5 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00004));

        } else if (offset % 49 >= 5 * averageHeight && offset % 49 <= 6 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00005));
        } else if (offset % 49 >= 6 * averageHeight && offset % 49 <= 7 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00006));
        } else if (offset % 49 >= 7 * averageHeight && offset % 49 <= 8 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00007));
        } else if (offset % 49 >= 8 * averageHeight && offset % 49 <= 9 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00008));
        } else if (offset % 49 >= 9 * averageHeight && offset % 49 <= 10 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00009));
        } else if (offset % 49 >= 10 * averageHeight && offset % 49 <= 11 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00010));
        } else if (offset % 49 >= 11 * averageHeight && offset % 49 <= 12 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00011));
        } else if (offset % 49 >= 12 * averageHeight && offset % 49 <= 13 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00012));
        } else if (offset % 49 >= 13 * averageHeight && offset % 49 <= 14 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00013));
        } else if (offset % 49 >= 14 * averageHeight && offset % 49 <= 15 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00014));
        } else if (offset % 49 >= 15 * averageHeight && offset % 49 <= 16 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00015));
        } else if (offset % 49 >= 16 * averageHeight && offset % 49 <= 17 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00016));
        } else if (offset % 49 >= 17 * averageHeight && offset % 49 <= 18 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00017));
        } else if (offset % 49 >= 18 * averageHeight && offset % 49 <= 19 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00018));
        } else if (offset % 49 >= 19 * averageHeight && offset % 49 <= 20 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00019));
        } else if (offset % 49 >= 20 * averageHeight && offset % 49 <= 21 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00020));
        } else if (offset % 49 >= 21 * averageHeight && offset % 49 <= 22 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00021));
        } else if (offset % 49 >= 22 * averageHeight && offset % 49 <= 23 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00022));
        } else if (offset % 49 >= 23 * averageHeight && offset % 49 <= 24 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00023));
        } else if (offset % 49 >= 24 * averageHeight && offset % 49 <= 25 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00024));
        } else if (offset % 49 >= 25 * averageHeight && offset % 49 <= 26 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00025));
        } else if (offset % 49 >= 26 * averageHeight && offset % 49 <= 27 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00026));
        } else if (offset % 49 >= 27 * averageHeight && offset % 49 <= 28 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00027));
        } else if (offset % 49 >= 28 * averageHeight && offset % 49 <= 29 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00028));
        } else if (offset % 49 >= 29 * averageHeight && offset % 49 <= 30 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00029));
        } else if (offset % 49 >= 30 * averageHeight && offset % 49 <= 31 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00030));
        } else if (offset % 49 >= 31 * averageHeight && offset % 49 <= 32 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00031));
        } else if (offset % 49 >= 32 * averageHeight && offset % 49 <= 33 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00032));
        } else if (offset % 49 >= 33 * averageHeight && offset % 49 <= 34 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00033));
        } else if (offset % 49 >= 34 * averageHeight && offset % 49 <= 35 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00034));
        } else if (offset % 49 >= 35 * averageHeight && offset % 49 <= 36 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00035));
        } else if (offset % 49 >= 36 * averageHeight && offset % 49 <= 37 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00036));
        } else if (offset % 49 >= 37 * averageHeight && offset % 49 <= 38 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00037));
        } else if (offset % 49 >= 38 * averageHeight && offset % 49 <= 39 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00038));
        } else if (offset % 49 >= 39 * averageHeight && offset % 49 <= 40 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00039));
        } else if (offset % 49 >= 40 * averageHeight && offset % 49 <= 41 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00000));
        } else if (offset % 49 >= 41 * averageHeight && offset % 49 <= 42 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00001));
        } else if (offset % 49 >= 42 * averageHeight && offset % 49 <= 43 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00002));
        } else if (offset % 49 >= 43 * averageHeight && offset % 49 <= 44 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00003));
        } else if (offset % 49 >= 44 * averageHeight && offset % 49 <= 45 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00004));
        } else if (offset % 49 >= 45 * averageHeight && offset % 49 <= 46 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00005));
        } else if (offset % 49 >= 46 * averageHeight && offset % 49 <= 47 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00006));
        } else if (offset % 49 >= 47 * averageHeight && offset % 49 <= 48 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00007));
        } else if (offset % 49 >= 48 * averageHeight && offset % 49 <= 49 * averageHeight) {
            handImage.setBackground(getResources().getDrawable(R.drawable.loading_00008));
        }

        if(animation == null) {
        }
    }
}
