package com.lorrorex.courser.view.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.bean.DownloadInfo;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.util.DialogUtils;
import com.lorrorex.courser.view.course.CourseEvaluateView;

/**
 * The action row under the video of the old course page: "评价" opens the like/unlike sheet for the
 * course's video, "缓存" asks the {@link OnActionListener} to download it. The download button
 * shows whether the video is cached or being cached.
 */
public class ActionBar extends LinearLayout {

    /** Status of a finished download, as DownloadInfo reports it. */
    private static final int STATUS_DOWNLOADED = 8;

    private final TextView evaluateButton;
    private final TextView downloadButton;
    private Course course;
    private CourseEvaluateView.EvaluateListener evaluateListener;
    private OnActionListener actionListener;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        evaluateButton = createButton("评价");
        downloadButton = createButton("缓存");
        evaluateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (course != null) {
                    DialogUtils.dialogCourserEvaluateView(getContext(), course.video_id, evaluateListener);
                }
            }
        });
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (course != null && actionListener != null) {
                    actionListener.onDownloadClick();
                }
            }
        });
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(0, pad, 0, pad);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** The course whose video the actions apply to. */
    public void setData(Course course) {
        this.course = course;
    }

    /** Shows the state of the video's download record. */
    public void setDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        if (info.getStatus() == STATUS_DOWNLOADED) {
            downloadButton.setText("已缓存");
            downloadButton.setEnabled(false);
        } else {
            setDownloadStatus(true);
        }
    }

    /** True once the download is started: the button then shows it and takes no more taps. */
    public void setDownloadStatus(boolean downloading) {
        downloadButton.setText(downloading ? "缓存中" : "缓存");
        downloadButton.setEnabled(!downloading);
    }

    public void setOnEvaluateListener(CourseEvaluateView.EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /** Told when an action of the bar is chosen. */
    public interface OnActionListener {
        /** The download button was tapped. */
        void onDownloadClick();
    }
}
