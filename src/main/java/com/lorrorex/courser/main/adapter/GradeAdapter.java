/*
 * Renders a grade picker that mixes section labels and selectable grade cells. Each cell's view
 * type comes directly from GradeSelectInfo.dataType. onCreateViewHolder builds a label holder for
 * type 1 and a grade holder for any other type, while onBindViewHolder only fills types 1 and 2.
 * updateGrades copies the given items into an adapter-owned list and stores referenceTime, which
 * decides at bind time whether grade names get a prefix. Top margins depend on
 * AppConfig.isPushEnabled(), and taps on grade cells reach GradeClickListener with the position
 * and the item.
 */
package com.lorrorex.courser.main.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GradeSelectInfo;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to DateTimeUtils.isBetweenTargetTime on every grade bind, so changing it takes effect
     * only through updateGrades, which also notifies.
     */
    private long referenceTime;
    private List<GradeSelectInfo> grades;
    private GradeClickListener listener;
    static class GradeLabelViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;

        public GradeLabelViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.tv_grade_label);
        }
    }

    static class GradeItemViewHolder extends RecyclerView.ViewHolder {
        TextView gradeView;

        public GradeItemViewHolder(View itemView) {
            super(itemView);
            gradeView = (TextView) itemView.findViewById(R.id.grade);
        }
    }

    public interface GradeClickListener{
        void onGradeClick(int position, GradeSelectInfo grade);
    }

    /**
     * View.inflate with a null root does not apply the XML root's layout_ attributes, so fresh
     * wrap_content RecyclerView.LayoutParams are set here. The top margin is x30 when push is
     * disabled and x50 otherwise.
     */
    private GradeItemViewHolder createGradeViewHolder(ViewGroup parent){
        View view = View.inflate(parent.getContext(), R.layout.item_select_grade,null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (!AppConfig.isPushEnabled())
        {
            layoutParams.topMargin = (int) AppRes.getDimension(R.dimen.x30);
        }
        else
        {
            layoutParams.topMargin = (int) AppRes.getDimension(R.dimen.x50);
        }
        view.setLayoutParams(layoutParams);
        GradeItemViewHolder holder = new GradeItemViewHolder(view);
        return holder;
    }

    private GradeLabelViewHolder createLabelViewHolder(ViewGroup parent){
        View view = View.inflate(parent.getContext(), R.layout.item_grade_label,null);
        // A label gets an explicit x60 top margin only when push is disabled; otherwise it keeps
        // the params RecyclerView assigns.
        if (!AppConfig.isPushEnabled())
        {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = (int) AppRes.getDimension(R.dimen.x60);
            view.setLayoutParams(layoutParams);
        }
        GradeLabelViewHolder holder = new GradeLabelViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return grades == null || grades.isEmpty() ? 0 : grades.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (grades == null || grades.isEmpty()) {
            // With no grades the default type is returned, but getItemCount is then 0, so no
            // position is asked for.
            return super.getItemViewType(position);
        }
        return grades.get(position).dataType;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made to it show up at the next
     * bind or notify.
     */
    public List<GradeSelectInfo> getGrades(){
        return grades;
    }

    /**
     * Clears and refills the owned list instead of keeping the caller's reference, so later
     * changes to the caller's list do not alter what the adapter holds.
     */
    public void updateGrades(long referenceTime, List<GradeSelectInfo> grades) {
        this.referenceTime = referenceTime;
        if (this.grades == null) {
            this.grades = new ArrayList<>();
        }
        this.grades.clear();
        this.grades.addAll(grades);
        notifyDataSetChanged();
    }

    public void setListener(GradeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        final GradeSelectInfo grade = grades.get(position);
        if(holder.getItemViewType() == 1){
            GradeLabelViewHolder viewHolder = (GradeLabelViewHolder) holder;
            viewHolder.labelView.setText(grade.labelName);
        }else if(holder.getItemViewType() == 2){
            GradeItemViewHolder viewHolder = (GradeItemViewHolder) holder;
            TextView gradeView = viewHolder.gradeView;
            // If isBetweenTargetTime(referenceTime) is true, a fixed marker character is put
            // before the name; otherwise only the name is shown, for example "X" rather than
            // marker+"X".
            gradeView.setText(String.format("%s%s", DateTimeUtils.isBetweenTargetTime(referenceTime) ? "新" : "", grade.gradeName ));
            // Mirrors the model's isSelected onto the view so state-based styling follows the data
            // after recycling.
            gradeView.setSelected(grade.isSelected);
            gradeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onGradeClick(position, grade);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets a label layout; type 2 and any other value get the grade layout.
        if(viewType == 1){
            return createLabelViewHolder(parent);
        }else{
            return createGradeViewHolder(parent);
        }
    }
}
