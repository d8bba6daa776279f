/*
 * Shows one chapter of a video, with its title and start time, and highlights it while playback is
 * inside that chapter. setData sets the initial highlight from the chapter's status. After that,
 * the card listens on the default EventBus for VideoPlayProgressEvent, registering on attach and
 * unregistering on detach, and recolors itself from each progress report whose key matches the
 * chapter's video id.
 */
package com.lorrorex.courser.view.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.VideoPlayProgressEvent;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.model.contact.CourseChapter;
import com.lorrorex.courser.util.DateTimeUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.view.player.VideoPlayView;

import de.greenrobot.event.EventBus;

/**
 * @description: 环节
 */
public class CourseChapterCard extends RelativeLayout {

    private ImageView playingIcon;
    private TextView titleView;
    private TextView startTime;
    private View dividerLine;
    private View dividerFullLine;

    /**
     * Null until setData is called. Both the renderer and the event handler do nothing while it is
     * null.
     */
    private CourseChapter chapter;

    public CourseChapterCard(Context context) {
        super(context);
    }

    public CourseChapterCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseChapterCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setData(CourseChapter data){
        this.chapter = data;
        updateContent();
    }

    /**
     * Unregistering first means a view that is attached again is not registered twice on the bus.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus finds this handler by its onEvent name. Events for other videos, and events while
     * nobody is signed in, are ignored.
     */
    public void onEvent(VideoPlayProgressEvent event){
        if(event != null && chapter != null && String.valueOf(chapter.video_id).equals(event.getEventKey()) && SignInUser.getInstance().isSignIn()){
            if(MyLogger.isDebug)
                MyLogger.d("Chapter Progress", String.format("id = %d progress = %d start=%d duration=%d", chapter.video_id, event.currentPosition, chapter.anchor_time, chapter.duration));
            // A finished video clears the highlight whatever the last position was.
            if(VideoPlayView.PlayState.Finished == event.status){
                setSelected(false);
            }else{
                // currentPosition is in milliseconds, and anchor_time and duration are compared as
                // whole seconds. For example, 150500 ms becomes 150 s.
                int seconds = event.currentPosition / 1000;
                // A normal chapter covers the half-open range from anchor_time to anchor_time +
                // duration. With anchor 120 and duration 60, it is selected from 120 to 179 s. The
                // last chapter stays selected from its anchor onward.
                boolean select = chapter.isLastChapter ? (seconds >= chapter.anchor_time ) : (seconds >= chapter.anchor_time && seconds < chapter.anchor_time + chapter.duration);
                setSelected(select);
            }
        }
    }

    /**
     * Unregisters before calling super so no progress events reach a view that is leaving the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Overridden so that selection recolors both text views and swaps the playing icon. super is
     * not called.
     */
    @Override
    public void setSelected(boolean selected){
        if(selected){
            startTime.setTextColor(getContext().getResources().getColor(R.color.course_chater_title_selected_color));
            titleView.setTextColor(getContext().getResources().getColor(R.color.course_chater_title_selected_color));
        }else{
            startTime.setTextColor(getContext().getResources().getColor(R.color.course_chater_title_normal_color));
            titleView.setTextColor(getContext().getResources().getColor(R.color.course_chater_title_normal_color));
        }
        playingIcon.setImageResource(selected ? R.drawable.videodetails_playing_icon : R.drawable.videodetails_playing_icon_gray);
    }

    /**
     * Only hasDivider matters: it shows the full-width line and hides the short one, or the
     * reverse.
     */
    public void setDividerStyle(boolean isFirstChapter, boolean hasDivider){
        dividerFullLine.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        dividerLine.setVisibility(hasDivider? View.GONE : View.VISIBLE);
    }

    private void bindViews(){
        playingIcon = (ImageView) findViewById(R.id.view_course_coursechaptercard_imageview);
        startTime = (TextView) findViewById(R.id.view_course_coursechaptercard_start);
        dividerLine = findViewById(R.id.view_course_coursechaptercard_line_divider);
        dividerFullLine = findViewById(R.id.view_course_coursechaptercard_line_divider_full);
        titleView = (TextView) findViewById(R.id.view_course_coursechaptercard_title);
    }

    /**
     * The initial highlight comes from the chapter's status, and the start time is formatted from
     * anchor_time.
     */
    private void updateContent(){
        if(chapter != null){
            setSelected(chapter.status == CourseChapter.Status.Playing);
            titleView.setText(chapter.anchor_title);
            startTime.setText(DateTimeUtils.formatHourMinuteSecond(chapter.anchor_time));
        }
    }
}
