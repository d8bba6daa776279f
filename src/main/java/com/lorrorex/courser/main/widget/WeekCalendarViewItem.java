package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.title.LorrorexTitle;

/**
 * One day of the study-center week: the day's lesson (subjects and name, teachers, time, how many
 * sections, and its live state on the button), or the no-lesson view when the day has none. The
 * "all courses" link opens the live calendar.
 */
public class WeekCalendarViewItem extends FrameLayout {

    TextView todayCourseNumText;
    TextView teacherNameText;
    TextView timeTextView;
    TextView showReplayTextButton;
    LinearLayout errorView;
    LorrorexTitle courseTitle;
    NestedScrollView defaultErrorScrollView;
    LinearLayout normalView;
    TextView allCourseText;
    ImageView allCourseImage;

    private StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean day;
    /** This day's place in its week. */
    private final int position;
    /** The week's place in the outer pager. */
    private final int pagePosition;

    public WeekCalendarViewItem(StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean day, Context context,
                                int position, int pagePosition) {
        super(context);
        this.day = day;
        this.position = position;
        this.pagePosition = pagePosition;
        LayoutInflater.from(context).inflate(R.layout.view_study_weekcalendar_item, this, true);
        new WeekCalendarViewItem_ViewBinding(this);
        View.OnClickListener allCourses = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openLiveCalendar(v.getContext());
            }
        };
        allCourseText.setOnClickListener(allCourses);
        allCourseImage.setOnClickListener(allCourses);
        refresh();
    }

    public int getPosition() {
        return position;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public void setDay(StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean day) {
        this.day = day;
        refresh();
    }

    /** Shows the day's lesson again, e.g. after its live state changed. */
    public void refresh() {
        boolean hasLesson = day != null && !TextUtils.isEmpty(day.lessonName);
        normalView.setVisibility(hasLesson ? VISIBLE : GONE);
        errorView.setVisibility(hasLesson ? GONE : VISIBLE);
        if (!hasLesson) {
            return;
        }
        courseTitle.setTagsAndTitle(day.subjectsName, day.lessonName);
        teacherNameText.setText(day.getTeacherName());
        timeTextView.setText(day.getTimeText());
        todayCourseNumText.setText("共" + day.liveCount + "小节");
        showReplayTextButton.setText(day.getButtonText());
        showReplayTextButton.setTextColor(day.getTextColor(getContext()));
        showReplayTextButton.setBackground(day.getButtonBackground(getContext()));
    }
}
