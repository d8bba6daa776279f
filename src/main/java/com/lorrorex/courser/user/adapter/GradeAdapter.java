/*
 * Shows grade names as selectable text cells in a RecyclerView grid and reports taps to a listener
 * by position. setGrades fills the adapter's own copy of the grades. The selected look comes from
 * each Grade's isSelect flag, which this adapter reads but never changes. A tap plays a zoom
 * animation and records the tapped position. The next bind of any grade marked selected then plays
 * the animation again and clears the record.
 */
package com.lorrorex.courser.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.user.Grade;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by copying in setGrades, so later changes to the caller's list do not show up here
     * until setGrades runs again.
     */
    private List<Grade> grades = new ArrayList<>();

    private Context context;
    private OnGradeClickListener listener;

    /**
     * -1 means no tap is pending; a click sets it to the tapped position, and the next bind of a
     * selected grade resets it.
     */
    private int selectedPosition = -1;

    public GradeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }

    public void setGrades(List<Grade> grades) {
        // Null or empty input is ignored, so the previous grades stay on screen; an empty list
        // cannot clear the grid.
        if (grades != null && grades.size() > 0) {
            this.grades.clear();
            this.grades.addAll(grades);
            notifyDataSetChanged();
        }
    }

    public void setOnGradeClickListener(OnGradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GradeViewHolder viewHolder = (GradeViewHolder) holder;
        final Grade grade = grades.get(position);

        // The listener is replaced on every bind and captures the position of that bind.
        viewHolder.gradeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing: there is no animation and
                // selectedPosition is not updated.
                if (listener != null) {
                    viewHolder.gradeText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.action_zoom_anim));
                    listener.onItemClick(v, position);
                    selectedPosition = position;
                }
            }
        });

        viewHolder.gradeText.setSelected(grade.isSelect);
        viewHolder.gradeText.setText(grade.gradeName);
        if (grade.isSelect && selectedPosition != -1) {
            viewHolder.gradeText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.action_zoom_anim));
            selectedPosition = -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the root of the item XML are not
        // applied.
        View view = View.inflate(context, R.layout.view_grade_grid_item_view, null);
        return new GradeViewHolder(view);
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {
        private final TextView gradeText;

        public GradeViewHolder(View itemView) {
            super(itemView);
            gradeText = (TextView) itemView.findViewById(R.id.tvGuideGrade);
        }
    }

    public interface OnGradeClickListener {
        void onItemClick(View view, int position);
    }

}
