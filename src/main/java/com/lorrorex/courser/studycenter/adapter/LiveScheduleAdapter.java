/*
 * Lists a schedule of live lessons. Each row shows the start time as hours and minutes, a title
 * tagged with subjects and the teacher names; only the last row also shows a bottom spacer.
 * setLessons replaces the list only when given non-empty data. Tapping a row first logs an
 * AllSchedule_lesoon_click event built from the lesson, the teacher text shown in the row and the
 * session user's nickname. It then opens the single-lesson detail with the lesson's goods, lesson
 * and class ids.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.studycenter.LiveLessonBean;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveScheduleAdapter extends RecyclerView.Adapter<LiveScheduleAdapter.ScheduleViewHolder> {

    private Context context;
    private List<LiveLessonBean> lessons = new ArrayList<>();

    public LiveScheduleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        // With no lessons, getItemCount returns 0, and this check skips all binding work.
        if (lessons.size() > 0) {
            final LiveLessonBean lesson = lessons.get(position);
            String showtime = DateTimeUtils.getCurrentTimeStrHourMinute(lesson.liveStartTime);
            holder.liveTimeText.setText(showtime);
            holder.titleView.setTitleColor(context.getResources().getColor(R.color.cl_131313));
            holder.titleView.setTitleSize(AppRes.getDimension(R.dimen.x30));

            holder.titleView.setTitle(lesson.subjectsName, lesson.lessonName);

            holder.teacherNameText.setText(lesson.getTeachersName());

            // The status label is hidden on every row.
            holder.liveStatusText.setVisibility(View.GONE);

            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject json = new JSONObject();
                    try {
                        // Joins subject names with commas; for example, [Math, Physics] becomes
                        // Math,Physics. The names are read when the click happens.
                        StringBuffer subjects = new StringBuffer();
                        for (int i = 0; i < lesson.subjectsName.size(); i++) {
                            if (i == 0) {
                                subjects.append(lesson.subjectsName.get(i));
                            } else {
                                String name = "," + lesson.subjectsName.get(i);
                                subjects.append(name);
                            }
                        }

                        json.put("lesson_id", lesson.lessonId + "");
                        json.put("lesson_teacher", holder.teacherNameText.getText());
                        json.put("lesson_name", lesson.lessonName);
                        json.put("lesson_type", lesson.lessonType == 1 ? "直播" : "录播");
                        json.put("lesson_subject", subjects);
                        // The grade is always sent as an empty string, and the keys are sent
                        // exactly as spelled here.
                        json.put("lesoon_grade", "");

                        // Falls back to an empty nickname when there is no user info or its nick
                        // is empty.
                        String nickStr = "";
                        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.nick)) {
                            nickStr = userInfo.nick;
                        }
                        json.put("user_nickname", nickStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs even if building the JSON failed partway, so the event may carry only
                    // the keys added before the exception.
                    StatLogger.logJson("AllSchedule_lesoon_click", json);

                    ActivityNavigator.openCourseSingleDetail(context, lesson.goodsId, lesson.lessonId, lesson.classId);
                }
            });

            // Only the last row shows the spacer. The else branch hides it again on recycled
            // holders.
            if (position == lessons.size() - 1) {
                holder.bottomSpace.setVisibility(View.VISIBLE);
            } else {
                holder.bottomSpace.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_live_course_table_list_view, parent, false);
        return new ScheduleViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    /**
     * Null or empty input keeps the current lessons, but the adapter still refreshes.
     */
    public void setLessons(List<LiveLessonBean> data) {
        if (data != null && data.size() > 0) {
            lessons.clear();
            lessons.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class ScheduleViewHolder extends RecyclerView.ViewHolder {

        TextView liveTimeText, teacherNameText, liveStatusText;
        LorrorexTitle titleView;
        RelativeLayout contentLayout;
        View bottomSpace;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            liveTimeText = itemView.findViewById(R.id.tv_live_time);
            teacherNameText = itemView.findViewById(R.id.tv_teacher_name);
            liveStatusText = itemView.findViewById(R.id.tv_live_status);
            titleView = itemView.findViewById(R.id.lx_title);
            contentLayout = itemView.findViewById(R.id.rel_content);
            bottomSpace = itemView.findViewById(R.id.tv_empty_bottom);
        }
    }
}
