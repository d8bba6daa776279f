/*
 * Shows teacher records as TeacherView rows and reports the tid of the tapped teacher to an
 * outside listener. bind stores each teacher as the row's tag, and onClick reads that tag back.
 * The listener is copied into each holder when the holder is created, so it must be set before
 * rows are created.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.studycenter.widget.TeacherView;

import java.util.ArrayList;
import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder> {

    /**
     * setTeachers replaces this list by reference, and a null list would make getItemCount throw.
     */
    private List<Teacher> teachers = new ArrayList<>();

    private OnItemClickListener<Integer> listener;

    @Override
    public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
        holder.bind(teachers.get(position));
    }

    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TeacherView teacherView = new TeacherView(parent.getContext());
        teacherView.setUnbindButterKnife(false);
        TeacherViewHolder teacherViewHolder = new TeacherViewHolder(teacherView);
        // Holders created before a later setOnItemClickListener call keep the old listener.
        teacherViewHolder.setListener(listener);
        return teacherViewHolder;
    }

    public void setTeachers(List<Teacher> teachers) {
        // The old list is cleared only when a different, non-empty list replaces it. A caller that
        // still holds that old list sees it emptied.
        if (this.teachers != teachers && this.teachers.size() > 0) {
            this.teachers.clear();
        }
        this.teachers = teachers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    static class TeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener<Integer> listener;

        TeacherViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(Teacher teacher) {
            // The tag is set only for a TeacherView, so a tap on any other view reports nothing.
            if (itemView instanceof TeacherView) {
                ((TeacherView) itemView).setData(teacher);
                itemView.setTag(teacher);
            }
        }

        public void setListener(OnItemClickListener<Integer> listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Uses the tag from the last bind, so the tid reported is that of the teacher
                // currently shown.
                Object object = itemView.getTag();
                if (object instanceof Teacher) {
                    listener.onItemClick(((Teacher) object).getTid());
                }
            }
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T o);
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> listener) {
        this.listener = listener;
    }
}
