/*
 * Shows teacher summaries in a RecyclerView, one inflated row per entry in an internal list that
 * grows through addTeachers and is emptied by clearTeachers. Binding fills a row from its entry: a
 * photo loaded by Glide, a school-and-degree line, an introduction, a name-and-subjects view and a
 * row of capsule tag views, each hidden when it has nothing to show. A debounced row click maps
 * the current position back to an entry and passes its teacherId to the listener registered with
 * setClickListener.
 */
package com.lorrorex.courser.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrorex.base.adapter.multitype.ClickUtils2;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.view.title.LimitRowTagLayout;
import com.lorrorex.base.view.title.SingleLineSubjectView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.teacher.TeacherListData;
import com.lorrorex.courser.common.view.tag.NormalTagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.TeacherViewHolder> {
    /**
     * Backing list; it starts empty and keeps entries in the order they were appended.
     */
    private List<TeacherListData.Rpbd.TeacherSummaryInfo> teachers = new ArrayList<>();
    private Context context;
    private OnTeacherClickListener clickListener;

    public TeacherListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_teacher_list, parent, false);
        final TeacherViewHolder holder = new TeacherViewHolder(itemView);
        // The listener is attached once per holder here rather than on each bind, so it reads the
        // position when the click happens and never holds a stale one.
        itemView.setOnClickListener(new ClickUtils2.DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                int position = holder.getAdapterPosition();
                // The position is NO_POSITION while a row is being removed, and the size check
                // covers a click that arrives after clearTeachers emptied the list but before the
                // layout caught up.
                if (clickListener != null && position != RecyclerView.NO_POSITION && position < teachers.size()) {
                    TeacherListData.Rpbd.TeacherSummaryInfo item = teachers.get(position);
                    if (item != null) {
                        clickListener.onTeacherClick(item.teacherId);
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
        bindTeacher(holder, position);
    }

    @Override
    public int getItemCount() {
        return teachers == null ? 0 : teachers.size();
    }

    /**
     * Appends rather than replaces, so a further page of results keeps the earlier rows; a null
     * list is ignored and causes no refresh.
     */
    public void addTeachers(List<TeacherListData.Rpbd.TeacherSummaryInfo> teachers) {
        if (teachers != null) {
            this.teachers.addAll(teachers);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and refreshes the view.
     */
    public void clearTeachers() {
        if (teachers != null) {
            teachers.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Each section is set both ways, visible or gone, because holders are recycled and would
     * otherwise keep the visibility left by a previous teacher.
     */
    private void bindTeacher(TeacherViewHolder holder, int position) {
        TeacherListData.Rpbd.TeacherSummaryInfo item = teachers.get(position);
        if (item == null) {
            return;
        }

        // userSex 1 selects the girl drawable and any other value the boy drawable; it is shown
        // only when the image load fails.
        int placeholder = item.userSex == 1 ? R.drawable.list_teacher_girl : R.drawable.list_teacher_boy;
        Glide.with(context).load(item.teacherHomepageImage).error(placeholder).into(holder.photoView);

        /* 学校信息条件：有学校，必须展示 */
        String school = item.graduatedSchool == null ? "" : item.graduatedSchool;
        /* 学历信息条件：有学历，必须展示 */
        String d = item.degree == null ? "" : item.degree;
        // Two spaces separate the parts, so a school "X" with no degree gives "X" followed by two
        // spaces, and a degree alone starts with two spaces.
        String caseTwo = String.format(Locale.getDefault(), "%s  %s", school, d);
        if (TextUtils.isEmpty(school) && TextUtils.isEmpty(d)) {
            ViewUtils.goneView(holder.schoolView);
        } else {
            ViewUtils.visibleView(holder.schoolView);
            ViewUtils.setText(holder.schoolView, caseTwo);
        }

        /* 介绍信息，有介绍，必须展示 */
        if (TextUtils.isEmpty(item.teacherIntroduction)) {
            ViewUtils.goneView(holder.descriptionView);
        } else {
            ViewUtils.visibleView(holder.descriptionView);
            ViewUtils.setText(holder.descriptionView, item.teacherIntroduction);
        }

        /* 姓名、课程 */
        if (TextUtils.isEmpty(item.teacherName)) {
            if (item.teacherSubjects == null || item.teacherSubjects.isEmpty()) {
                ViewUtils.goneView(holder.subjectView);
            } else {
                ViewUtils.visibleView(holder.subjectView);
                holder.subjectView.setData(item.teacherName, item.teacherSubjects);
            }
        } else {
            ViewUtils.visibleView(holder.subjectView);
            holder.subjectView.setData(item.teacherName, item.teacherSubjects);
        }

        /* 标签 */
        List<String> tags = new ArrayList<>();
        List<String> symbolLabels = item.symbolLabels;
        List<String> commonLabels = item.commonLabels;
        if (symbolLabels != null) {
            tags.addAll(symbolLabels);
        }
        if (commonLabels != null) {
            tags.addAll(commonLabels);
        }
        if (tags.isEmpty()) {
            ViewUtils.goneView(holder.tagLayout);
        } else {
            ViewUtils.visibleView(holder.tagLayout);
            addTagViews(holder.tagLayout, tags);
        }

    }

    /**
     * Existing tag views are removed before adding, so a recycled row does not keep the previous
     * teacher's tags; an empty or null list hides the parent instead.
     */
    private void addTagViews(ViewGroup parent, List<String> tags) {
        if (tags == null || tags.size() == 0) {
            ViewUtils.goneView(parent);
            return;
        }
        ViewUtils.visibleView(parent);
        parent.removeAllViews();
        for (String tag : tags) {
            NormalTagView tagView = new NormalTagView(parent.getContext());
            tagView.setTextColor(AppRes.getColor(R.color.cl_ff646464));
            tagView.setBackground(AppRes.getDrawable(R.drawable.shape_capsule_stroke_ffdadada));
            // The gap between tag text and its compound drawable is 3.5dp converted to pixels,
            // while the next line clears all four drawables.
            tagView.setCompoundDrawablePadding(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(3.5f));
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tagView.setText(tag);
            parent.addView(tagView);
        }
    }

    /**
     * Finds the row's child views once at creation so every later bind reuses them.
     */
    public class TeacherViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView photoView;
        private TextView schoolView;
        private TextView descriptionView;
        private LimitRowTagLayout tagLayout;
        private SingleLineSubjectView subjectView;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            photoView = (AppCompatImageView) itemView.findViewById(R.id.iv_teacherPhoto);
            schoolView = (TextView) itemView.findViewById(R.id.tv_school);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            tagLayout = (LimitRowTagLayout) itemView.findViewById(R.id.tagLayout);
            subjectView = (SingleLineSubjectView) itemView.findViewById(R.id.subjectView);
        }
    }

    public interface OnTeacherClickListener {
        /**
         * Receives the id of the teacher whose row was clicked.
         */
        void onTeacherClick(long teacherId);
    }

    public void setClickListener(OnTeacherClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
