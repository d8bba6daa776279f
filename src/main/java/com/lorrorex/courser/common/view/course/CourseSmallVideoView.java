/*
 * A course entry view whose children come from an XML layout: onFinishInflate looks them up by id
 * into the fields, and the public setters then toggle the playing tip and choose between two
 * dividers. The fields are only bound once inflation finishes, so resetView and the setters rely
 * on being called after that point and on the layout holding every looked-up id.
 */
package com.lorrorex.courser.common.view.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

public class CourseSmallVideoView extends RelativeLayout {

    private ImageView coverImage;

    private LorrorexTitle titleView;

    private View centerDivider, longDivider;

    private ImageView boughtMark;

    private View playingTip;

    private TextView watchCountText;

    private TextView costCoinText;

    private ImageView costCoinIcon;


    public CourseSmallVideoView(Context context) {
        super(context);
    }

    public CourseSmallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseSmallVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * findViewById returns null for an id missing from the inflated children, and later calls on
     * that field would then throw.
     */
    private void bindViews() {
        coverImage = (ImageView) findViewById(R.id.view_course_courseview_imageview);
        titleView = (LorrorexTitle) findViewById(R.id.view_course_courseview_title);
        centerDivider = findViewById(R.id.view_course_courserview_center_divider);
        longDivider = findViewById(R.id.view_course_courserview_long_divider);
        boughtMark = (ImageView) findViewById(R.id.view_course_courseview_teacher_bought_mark);
        playingTip = findViewById(R.id.view_course_courseview_teacher_playing_tip);
        watchCountText = (TextView) findViewById(R.id.view_course_courseview_teacher_watch_count);
        costCoinText = (TextView) findViewById(R.id.view_course_courseview_teacher_cost_coin);
        costCoinIcon = (ImageView) findViewById(R.id.view_course_courseview_teacher_cost_coin_icon);
    }

    /**
     * Clears only the cover and title; the bought mark, counts, coin views, playing tip and
     * dividers keep their current state.
     */
    protected void resetView() {
        coverImage.setImageResource(R.color.white);
        titleView.setText("");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCurrentPlaying(boolean playing) {
        playingTip.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    /**
     * Exactly one divider is visible: true shows the long one and hides the center one, false does
     * the reverse.
     */
    public void setDivider(boolean longDividerVisible) {
        longDivider.setVisibility(longDividerVisible ? View.VISIBLE : View.GONE);
        centerDivider.setVisibility(longDividerVisible ? View.GONE : View.VISIBLE);
    }
}
