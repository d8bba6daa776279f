/*
 * Lists playback lessons in a RecyclerView, with one row layout per item. onBindViewHolder fills
 * the title, a subject line, a formatted start-to-end time and the teacher strip from each
 * ContentBean, and wires the playback button to the OnItemClickListener. setItems replaces the
 * content and addItems appends to it; both redraw the whole list.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.click.ClickHelper;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.LearnReportListBean;
import com.lorrorex.courser.bean.studycenter.PlayBackListBean;
import com.lorrorex.courser.common.view.OnItemClickListener;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PlayBackFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlayBackListBean.DataBean.ContentBean> items;
    private Context context;
    private OnItemClickListener<PlayBackListBean.DataBean.ContentBean> itemClickListener;
    private int viewMode;


    public PlayBackFragmentAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs a Context to format the lesson time.
        this.context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_undoing_playback_item, parent, false);
        // Every position uses this single holder type; viewType is not consulted.
        return new LearnReportHolder(v);
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position) {
        // items is non-null here, because getItemCount returns 0 while it is null.
        PlayBackListBean.DataBean.ContentBean playBackListBean = items.get(position);
        // A null entry leaves the row unbound.
        if (playBackListBean == null) {
            return;
        }

        if (holder instanceof LearnReportHolder) {
            LearnReportHolder classRoomHolder = (LearnReportHolder) holder;
            ViewUtils.setText(classRoomHolder.tvCourseTitle, playBackListBean.getLessonName());
            classRoomHolder.ltCourseDes.setTitleSize(AppRes.getDimension(R.dimen.x28));
            classRoomHolder.ltCourseDes.setTitleColor(AppRes.getColor(R.color.cl_888888));
            classRoomHolder.ltCourseDes.setTitle(playBackListBean.getLessonSubject(), playBackListBean.getShowName());
            ViewUtils.setText(classRoomHolder.tvTime, DateTimeUtils.formatStudyReportTime(context, playBackListBean.getLessonStartTime(), playBackListBean.getLessonEndTime()));
            // A new listener is set on each bind, replacing the one from the row's earlier use, so
            // a recycled row reports the item it now shows. itemClickListener is read at click
            // time, so a listener set later still applies.
            classRoomHolder.tvLookPlayback.setOnClickListener(new ClickHelper.SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(playBackListBean);
                    }
                }
            });


            //只要有老师就显示老师
            List<LearnReportListBean.DataBean.ContentBean.TeacherInfosBean> teacherInfoList = playBackListBean.getTeacherInfos();
            if (teacherInfoList != null && teacherInfoList.size() > 0) {
                // Two index-aligned lists: entry i of both the icons and the names comes from
                // teacher i.
                List<String> teacherIcon = new ArrayList<>();
                List<String> teacherName = new ArrayList<>();
                for (int i = 0; i < teacherInfoList.size(); i++) {
                    LearnReportListBean.DataBean.ContentBean.TeacherInfosBean teacherInfosBean = teacherInfoList.get(i);
                    teacherIcon.add(teacherInfosBean.getTeacherIcon());
                    teacherName.add(teacherInfosBean.getTeacherName());
                }
                // Made visible explicitly, because a recycled row may have hidden it for a lesson
                // without teachers.
                ViewUtils.visibleView(classRoomHolder.commonTeacherView);
                classRoomHolder.commonTeacherView.setMultiTeacherNameAndPic(teacherIcon, teacherName);
            } else {
                ViewUtils.goneView(classRoomHolder.commonTeacherView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public synchronized void setItems(List<PlayBackListBean.DataBean.ContentBean> items) {
        // Empties the list currently held. That is the list object passed to an earlier setItems,
        // because it is stored without copying.
        if (this.items != null) {
            this.items.clear();
        }
        // A null or empty argument is not stored, so the adapter keeps its now-cleared list and
        // shows zero rows.
        if (items != null && items.size() > 0) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<PlayBackListBean.DataBean.ContentBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends to the held list, creating one only when none is set yet. A null argument changes
     * nothing and skips the redraw.
     */
    public void addItems(List<PlayBackListBean.DataBean.ContentBean> items) {
        if (items != null) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    static class LearnReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_des)
        LorrorexTitle ltCourseDes;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.teacherView)
        NewCommonTeacherView commonTeacherView;
        @BindView(R.id.tv_look_playback)
        TextView tvLookPlayback;

        LearnReportHolder(View view) {
            super(view);
            // Fills the @BindView fields through
            // PlayBackFragmentAdapter$LearnReportHolder_ViewBinding, which throws if any of the
            // five views is missing from the row.
            ButterKnife.bind(this, view);
        }
    }

}
