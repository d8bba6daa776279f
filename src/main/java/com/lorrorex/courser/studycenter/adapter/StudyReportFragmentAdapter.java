/*
 * Shows learning report entries as RecyclerView rows, each with the lesson name, the first goods
 * name, the first teacher and a formatted start and end time. setContents replaces the data and
 * addContents appends to it, and each is followed by a full refresh. onCreateViewHolder stores the
 * parent's context for the time formatting done in onBindViewHolder. A tap on a row hands that
 * row's entry to the item listener.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.multitype.ClickUtils2;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.LearnReportListBean;
import com.lorrorex.courser.common.view.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class StudyReportFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LearnReportListBean.DataBean.ContentBean> contents;
    private ItemClickListener<LearnReportListBean.DataBean.ContentBean> onItemClickListener;
    /**
     * Working value used only while binding a row: how many teacher names are shown, capped at
     * one.
     */
    private int visibleTeacherCount;
    private Context context;

    public void addContents(List<LearnReportListBean.DataBean.ContentBean> contentBeans) {
        if (contentBeans != null) {
            // The list is created on first use, so appending works even before any data was set.
            if (contents == null) {
                contents = new ArrayList<>();
            }
            contents.addAll(contentBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * The old list is emptied in place and is replaced only when the new one has entries. A null
     * or empty argument leaves an empty list, or null if none existed. A non-empty argument is
     * kept by reference, so later addContents calls append into the caller's list.
     */
    public synchronized void setContents(List<LearnReportListBean.DataBean.ContentBean> contents) {
        if (this.contents != null) {
            this.contents.clear();
        }
        if (contents != null && contents.size() > 0) {
            this.contents = contents;
        }
        // the old list may have been cleared, so always refresh
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    public void setOnItemClickListener(ItemClickListener<LearnReportListBean.DataBean.ContentBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position) {
        final LearnReportListBean.DataBean.ContentBean contentBean = contents.get(position);
        if (contentBean == null) {
            return;
        }

        if (holder instanceof LearnReportHolder) {
            ViewUtils.setText(((LearnReportHolder) holder).tvCourseTitle, contentBean.getLessonName());
            if (contentBean.getGoodsInfos() != null && contentBean.getGoodsInfos().size() > 0) {
                ViewUtils.setText(((LearnReportHolder) holder).tvCourseDes, contentBean.getGoodsInfos().get(0).getGoodsName());
            } else {
                // Setting empty text keeps a recycled holder from showing the previous row's
                // description.
                ViewUtils.setText(((LearnReportHolder) holder).tvCourseDes, "");
            }
            List<LearnReportListBean.DataBean.ContentBean.TeacherInfosBean> teachers = contentBean.getTeacherInfos();
            StringBuffer sb = new StringBuffer();
            if (teachers != null) {
                // At most one teacher is shown: 3 teachers give 1 and 0 give 0. With one teacher
                // named A the text is "A  ", which is trimmed to "A".
                visibleTeacherCount = teachers.size() <= 1 ? teachers.size() : 1;
                for (int i = 0; i < visibleTeacherCount; i++) {
                    sb.append(teachers.get(i).getTeacherName() + "  ");
                }
            }
            ViewUtils.setText(((LearnReportHolder) holder).tvTeacherName, sb.toString().trim());
            ViewUtils.setText(((LearnReportHolder) holder).tvTime, DateTimeUtils.formatStudyReportTime(context, contentBean.getLessonStartTime(), contentBean.getLessonEndTime()));
            ((LearnReportHolder) holder).item.setOnClickListener(new ClickUtils2.DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(contentBean);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_study_report_item, parent, false);
        return new LearnReportHolder(v);
    }

    /**
     * The fields stay package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class LearnReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_des)
        TextView tvCourseDes;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.item)
        ConstraintLayout item;

        LearnReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
