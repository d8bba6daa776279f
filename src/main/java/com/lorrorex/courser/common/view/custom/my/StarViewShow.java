/*
 * Renders a row of five star images driven by a float score, inflating view_my_starviewshow and
 * otherwise working like StarView. Tapping the star at position n sets score to n, passes (int) n
 * to the IndexListener and redraws. setScore accepts any float, turns values at or below zero into
 * 0 and redraws. New drawables from setStarResId appear only at the next redraw.
 */
package com.lorrorex.courser.common.view.custom.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.helper.IndexListener;

public class StarViewShow extends LinearLayout {
    public static final int ONE_STAR = 1;
    public static final int TWO_STARS = 2;
    public static final int THREE_STARS = 3;
    public static final int FOUR_STARS = 4;
    private static final int ZERO_STARS = 0;
    public static final float MAX_SCORE = 5.0f;

    /**
     * No upper clamp: 7.0 is kept as is and simply shows all five stars as normal.
     */
    private float score;
    /**
     * Read by the click handler on every tap. It starts true, so initView wires up the listeners.
     */
    private boolean clickable = true;
    private int normalStarRes = R.drawable.teacher_star_normal;
    private int disabledStarRes = R.drawable.teacher_star_disabled;
    private ImageView firstStar, secondStar, thirdStar, fourthStar, fifthStar;
    /**
     * Optional callback, left null unless setStarListener is called; it receives the new score
     * before the redraw.
     */
    IndexListener listener;

    private View.OnClickListener starClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This guard, not removal of listeners, is what makes setClickable(false) take effect.
            if (!clickable) return;
            // Each star's id maps to its 1-based position, and the listener is attached only to
            // these five views.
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
            // Tap scores are whole numbers, so the int cast is exact.
            if (listener != null) listener.onIndexChanged(((int) score));
            updateStars();
        }
    };

    public StarViewShow(Context context) {
        super(context);
        initView(context);
    }

    public StarViewShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * The score starts at 0, but updateStars is not run here. The stars keep whatever the inflated
     * layout gives them until a tap or setScore.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.view_my_starviewshow, this);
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
     * Star n uses the normal drawable when score is at least n, otherwise the disabled one. A
     * score of 2.9 therefore shows two normal stars.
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
     * Does not call super, so the container's own clickable state is untouched. true reattaches
     * the shared listener; false only flips the flag.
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

    /**
     * For example, -2 becomes 0 and every star shows as disabled, while 4 makes the first four
     * normal.
     */
    public void setScore(float score) {
        this.score = score <= 0 ? 0 : score;
        updateStars();
    }

    public void setStarListener(IndexListener starListener) {
        listener = starListener;
    }

    /**
     * The new drawables are only stored; no redraw happens until setScore or a tap.
     */
    public void setStarResId(int normalResId, int disabledResId) {
        normalStarRes = normalResId;
        disabledStarRes = disabledResId;
    }

    /**
     * Right margins are set on stars one to four to space the row, and the fifth star's margin
     * stays as the layout set it. Each star's params must be LinearLayout.LayoutParams for the
     * cast to succeed.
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
