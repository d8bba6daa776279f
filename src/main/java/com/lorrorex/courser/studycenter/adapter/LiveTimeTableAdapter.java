/*
 * Binds a timetable of lessons. Each row shows a replay or live badge, an hour-and-minute
 * start-end range, a title, the teachers and optional download buttons. The adapter itself does no
 * navigation or downloading: every action goes to an OnLiveActionListener, and with no listener
 * set, taps on the row or the download buttons do nothing. Before a row tap is passed on, an
 * AllSchedule_lesoon_click analytics event is logged. setTimeCourses keeps the caller's list
 * itself when it is non-empty, while clear empties whatever list is held and refreshes.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTimeTableAdapter extends RecyclerView.Adapter<LiveTimeTableAdapter.LiveTimeViewHolder> {

    private Context context;
    /**
     * Holds the very list given to setTimeCourses, so clear also empties the caller's list.
     */
    private List<LiveTimeCourseBean> timeCourses = new ArrayList<>();

    private OnLiveActionListener listener = null;

    public LiveTimeTableAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        timeCourses.clear();
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(LiveTimeViewHolder holder, int position) {
        final LiveTimeCourseBean course = timeCourses.get(position);
        // A null entry binds nothing, so the recycled holder keeps showing whatever it showed
        // before.
        if (course != null) {

            // A tctp of 1 gives the blue replay badge; 2 and every other value give the red live
            // badge.
            switch (course.tctp) {
                case 1:  //录播
                    holder.stateText.setText("回放");
                    holder.stateText.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_2_line));
                    break;
                case 2: //直播
                    holder.stateText.setText("直播");
                    holder.stateText.setBackground(context.getResources().getDrawable(R.drawable.bg_red_2_line));
                    break;
                default: //直播
                    holder.stateText.setText("直播");
                    holder.stateText.setBackground(context.getResources().getDrawable(R.drawable.bg_red_2_line));
                    break;
            }
            // Start and end are each formatted to hours and minutes; for example, a start at 19:00
            // and an end at 20:30 read 19:00-20:30.
            String startTimeStr = DateTimeUtils.getCurrentTimeStrHourMinute(course.tsta);
            String endTimeStr = DateTimeUtils.getCurrentTimeStrHourMinute(course.tsen);
            holder.timeText.setText(startTimeStr + "-" + endTimeStr);
            holder.titleText.setText(course.cstt);   //标题
            holder.teacherText.setText(course.getTeachersName());
            //下载视频
            if (course.ishvo) {
                holder.downloadVideoText.setVisibility(View.VISIBLE);
                holder.downloadVideoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDownloadVideo(v, course);
                        }
                    }
                });
            } else {
                holder.downloadVideoText.setVisibility(View.GONE);
            }

            //下载讲义
            if (course.ishda) {
                holder.downloadDataText.setVisibility(View.VISIBLE);
                holder.downloadDataText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDownloadData(v, course);
                        }
                    }
                });
            } else {
                holder.downloadDataText.setVisibility(View.GONE);
            }

            //课程 详情数据上报
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("lesson_id", course.csid + "");
                            json.put("lesson_teacher", holder.teacherText.getText());
                            json.put("lesson_name", course.cstt);
                            json.put("lesson_type", course.tctp == 1 ? "录播" : "直播");
                            json.put("lesson_subject", "");
                            json.put("lesson_grade", "");
                            // The nickname is read from the session's user info when the click
                            // happens.
                            json.put("user_nickname", Session.initInstance().getUserInfo().nick);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        StatLogger.logJson("AllSchedule_lesoon_click", json);

                        listener.onLessonClick(v, course);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return timeCourses == null ? 0 : timeCourses.size();
    }

    @Override
    public LiveTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.view_live_time_table_customview, null));
    }

    /**
     * Null or empty input is ignored, with no refresh at all, so this call cannot empty the table;
     * clear does that.
     */
    public void setTimeCourses(List<LiveTimeCourseBean> data) {
        if (data != null && data.size() > 0) {
            this.timeCourses = data;
            notifyDataSetChanged();
        }
    }

    public void setOnLiveActionListener(OnLiveActionListener listener) {
        this.listener = listener;
    }

    public class LiveTimeViewHolder extends RecyclerView.ViewHolder {

        private final TextView stateText;
        private final TextView timeText;
        private final TextView titleText;
        private final TextView teacherText;
        private final TextView downloadVideoText;
        private final TextView downloadDataText;
        private final RelativeLayout rootLayout;

        public LiveTimeViewHolder(View itemView) {
            super(itemView);
            stateText = itemView.findViewById(R.id.tvLiveState);
            timeText = itemView.findViewById(R.id.tvLiveTime);
            titleText = itemView.findViewById(R.id.tvTitle);
            teacherText = itemView.findViewById(R.id.tvTeacherName);
            downloadVideoText = itemView.findViewById(R.id.tvDownloadVideo);
            downloadDataText = itemView.findViewById(R.id.tvDownloadData);
            rootLayout = itemView.findViewById(R.id.llRoot);
        }
    }

    /**
     * Each callback receives the view that was tapped and the course captured when its row was
     * bound.
     */
    public interface OnLiveActionListener {
        void onDownloadVideo(View v, LiveTimeCourseBean course);

        void onDownloadData(View v, LiveTimeCourseBean course);

        void onLessonClick(View v, LiveTimeCourseBean course);
    }
}
