package com.lorrorex.courser.fragment.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrorex.courser.bean.ControlReplyViewEvent;
import com.lorrorex.courser.model.contact.Course;

import de.greenrobot.event.EventBus;

/**
 * Comment tab of the course screen: the course title and a button that opens the course screen's
 * reply input for a new comment on the course (comment id 0).
 */
public class CourseCommentFragment extends Fragment {

    private Course course;
    private TextView titleText;

    /** The course commented on; a reload of the course screen passes the fresh copy. */
    public void setCourse(Course course) {
        this.course = course;
        bindCourse();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        titleText = new TextView(getContext());
        Button commentButton = new Button(getContext());
        commentButton.setText("写评论");
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(ControlReplyViewEvent.build(true, "0", 0, ""));
            }
        });
        content.addView(titleText);
        content.addView(commentButton);
        bindCourse();
        return content;
    }

    private void bindCourse() {
        if (titleText != null && course != null) {
            titleText.setText(course.video_title);
        }
    }
}
