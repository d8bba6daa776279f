/*
 * Shows the selected course's title, teacher and watcher count, plus a download button, all built
 * in code in onCreateView. The course is read from GlobalData on each onResume. The download
 * record and the downloading flag arrive through setters that may be called before the views
 * exist; bindDownloadState skips until the button exists and runs again on resume, so earlier
 * values still show. A tap on the button is only forwarded to the listener, which decides what to
 * download.
 */
package com.lorrorex.courser.fragment.course;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrorex.courser.bean.DownloadInfo;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.contact.Course;

/**
 * Info tab of the course screen: title, teacher and watcher count of the selected course, and the
 * download button, which shows whether the course is downloaded or being downloaded.
 */
public class CourseInfoFragment extends Fragment {

    /** Status of a finished download record. */
    private static final int STATUS_DOWNLOADED = 8;

    /** Actions of the info tab handled by the course screen. */
    public interface OnCourseInfoListener {
        void onDownloadClick();
    }

    private OnCourseInfoListener listener;
    /**
     * A null downloadInfo means there is no download record; downloading is set by the course
     * screen once a download has started.
     */
    private DownloadInfo downloadInfo;
    private boolean downloading;

    private TextView titleText;
    private TextView teacherText;
    private TextView watcherText;
    private Button downloadButton;

    public void setOnCourseInfoListener(OnCourseInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Safe to call before onCreateView; the value is kept and shown by the next bindDownloadState,
     * at the latest on resume.
     */
    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        bindDownloadState();
    }

    /** True once a download of the course has been started. */
    public void setDownloadStatus(boolean downloading) {
        this.downloading = downloading;
        bindDownloadState();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        titleText = new TextView(getContext());
        titleText.setTextSize(18);
        teacherText = new TextView(getContext());
        watcherText = new TextView(getContext());
        downloadButton = new Button(getContext());
        downloadButton.setGravity(Gravity.CENTER);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick();
                }
            }
        });
        content.addView(titleText);
        content.addView(teacherText);
        content.addView(watcherText);
        content.addView(downloadButton);
        // Wrapped in a ScrollView so long text can scroll on small screens.
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the selection on each resume shows a course chosen while this tab was hidden.
        bindCourse(GlobalData.getInstance().getSelectedCourse());
        bindDownloadState();
    }

    private void bindCourse(Course course) {
        // titleText is null before the view is created; a null course leaves the previous texts in
        // place.
        if (titleText == null || course == null) {
            return;
        }
        titleText.setText(course.video_title);
        teacherText.setText(course.teacher_name);
        watcherText.setText(course.watcher_count + "人观看");
    }

    private void bindDownloadState() {
        if (downloadButton == null) {
            return;
        }
        // The downloaded state wins over downloading: a record with status 8 shows the downloaded
        // label even while downloading is true. The button is enabled only when neither holds, so
        // a tap can request a download only for a course not already downloaded or downloading.
        boolean downloaded = downloadInfo != null && downloadInfo.getStatus() == STATUS_DOWNLOADED;
        downloadButton.setText(downloaded ? "已缓存" : downloading ? "缓存中" : "缓存");
        downloadButton.setEnabled(!downloaded && !downloading);
    }
}
