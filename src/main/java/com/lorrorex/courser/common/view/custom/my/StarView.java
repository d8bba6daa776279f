/*
 * Shows five star images whose look follows a float score, and lets the user pick a whole score by
 * tapping a star. A tap sets score to that star's position (1 to 5), reports it to the
 * IndexListener as an int, then redraws. setScore sets the score from code, turning values at or
 * below zero into 0, and also redraws. updateStars uses the normal drawable for star n when score
 * is at least n, so setScore(3.5f) shows three normal stars and two disabled ones.
 */
package com.lorrorex.courser.common.view.custom.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.helper.IndexListener;

public class StarView extends LinearLayout {
    public static final int ONE_STAR = 1;
    public static final int TWO_STARS = 2;
    public static final int THREE_STARS = 3;
    public static final int FOUR_STARS = 4;
    private static final int ZERO_STARS = 0;
    public static final float MAX_SCORE = 5.0f;

    /**
     * setScore puts no upper bound on it; any value of 5 or more shows all five stars as normal.
     */
    private float score;
    /**
     * Checked at tap time, so disabling taps works through this flag rather than by removing
     * listeners.
     */
    private boolean clickable = true;
    private int normalStarRes = R.drawable.teacher_star_normal;
    private int disabledStarRes = R.drawable.teacher_star_disabled;
    private ImageView firstStar, secondStar, thirdStar, fourthStar, fifthStar;
    /**
     * Package-private and may be null; when set, it is notified before the stars are redrawn.
     */
    IndexListener listener;

    private View.OnClickListener starClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Listeners stay attached after setClickable(false), so this early return is what
            // blocks changes.
            if (!clickable) return;
            switch (view.getId()) {
                case R.id.starview_icon_first:
                    score = 1f;
                    break;
                case R.id.starview_icon_second:
                    score = 2f;
                    break;
                case R.id.starview_icon_third:
                    score = 3f;
                    break;
                case R.id.starview_icon_fourth:
                    score = 4f;
                    break;
                case R.id.starview_icon_fifth:
                    score = 5f;
                    break;
            }
            // The cast truncates, but tap scores are always whole numbers, so nothing is lost
            // here.
            if (listener != null) listener.onIndexChanged(((int) score));
            updateStars();
        }
    };

    public StarView(Context context) {
        super(context);
        initView(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * clickable is still true from its initializer at this point, so the listeners are always
     * attached here. The stars are not redrawn, so the layout's own drawables show until the first
     * setScore or tap.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.view_my_starview, this);
        firstStar = (ImageView) findViewById(R.id.starview_icon_first);
        secondStar = (ImageView) findViewById(R.id.starview_icon_second);
        thirdStar = (ImageView) findViewById(R.id.starview_icon_third);
        fourthStar = (ImageView) findViewById(R.id.starview_icon_fourth);
        fifthStar = (ImageView) findViewById(R.id.starview_icon_fifth);
        if (clickable) {
            firstStar.setOnClickListener(starClickListener);
            secondStar.setOnClickListener(starClickListener);
            thirdStar.setOnClickListener(starClickListener);
            fourthStar.setOnClickListener(starClickListener);
            fifthStar.setOnClickListener(starClickListener);
        }
    }


    /**
     * Each star is compared against its own 1-based threshold, so a fractional score rounds down
     * visually, e.g. 4.9 shows four normal stars.
     */
    private void updateStars() {
        firstStar.setImageResource(score >= 1 ? normalStarRes : disabledStarRes);
        secondStar.setImageResource(score >= 2 ? normalStarRes : disabledStarRes);
        thirdStar.setImageResource(score >= 3 ? normalStarRes : disabledStarRes);
        fourthStar.setImageResource(score >= 4 ? normalStarRes : disabledStarRes);
        fifthStar.setImageResource(score >= 5 ? normalStarRes : disabledStarRes);
    }

    public float getScore() {
        return score;
    }

    public IndexListener getStarListener() {
        return listener;
    }

    /**
     * Does not call super, so the LinearLayout's own clickable state is untouched. Passing true
     * attaches the same shared listener again; passing false only clears the flag.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        if (clickable) {
            firstStar.setOnClickListener(starClickListener);
            secondStar.setOnClickListener(starClickListener);
            thirdStar.setOnClickListener(starClickListener);
            fourthStar.setOnClickListener(starClickListener);
            fifthStar.setOnClickListener(starClickListener);
        }
    }

    public void setScore(float score) {
        this.score = score <= 0 ? 0 : score;
        updateStars();
    }

    public void setStarListener(IndexListener starListener) {
        listener = starListener;
    }

    /**
     * Stores the new drawables without redrawing, so call setScore afterwards to show them.
     */
    public void setStarResId(int normalResId, int disabledResId) {
        normalStarRes = normalResId;
        disabledStarRes = disabledResId;
    }

    /**
     * Sets the right margin on the first four stars only, giving the gap between neighbours while
     * the fifth keeps its layout margin. The cast requires each star's params to be
     * LinearLayout.LayoutParams.
     */
    public void setStartMargin(int margin) {
        LayoutParams layoutParams;
        layoutParams = (LayoutParams) firstStar.getLayoutParams();
        layoutParams.rightMargin = margin;
        firstStar.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) secondStar.getLayoutParams();
        layoutParams.rightMargin = margin;
        secondStar.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) thirdStar.getLayoutParams();
        layoutParams.rightMargin = margin;
        thirdStar.setLayoutParams(layoutParams);

        layoutParams = (LayoutParams) fourthStar.getLayoutParams();
        layoutParams.rightMargin = margin;
        fourthStar.setLayoutParams(layoutParams);
    }
}
