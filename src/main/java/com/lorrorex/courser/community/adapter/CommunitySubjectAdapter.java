/*
 * Shows community subjects as chips and highlights one of them by matching its subject id rather
 * than its position. Callers fill the list with setSubjects and choose the highlight with
 * setSelectedSubjectId. A tap reports the position to the listener, then moves the highlight and
 * redraws every row.
 */
package com.lorrorex.courser.community.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.CommunityCenterResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CommunitySubjectAdapter extends RecyclerView.Adapter<CommunitySubjectAdapter.SubjectViewHolder> {
    private List<CommunityCenterResult.CommunitySubject> subjects = new ArrayList<>();
    /**
     * Compared with each subject's subjectId during binding, so the highlight stays with the
     * subject, not with a row index.
     */
    private int selectedSubjectId;
    private OnSubjectClickListener listener;

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvSubjectName);
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull SubjectViewHolder holder, final int position) {
        CommunityCenterResult.CommunitySubject subject = subjects.get(position);
        holder.title.setText(subject.subjectName);
        // Both branches set the text colour and the background, so a recycled view never keeps the
        // selected look of an earlier row.
        if (subject.subjectId == selectedSubjectId) {
            holder.title.setBackground(AppRes.getDrawable(R.drawable.bg_shape_0082fe_44_corner));
            holder.title.setTextColor(AppRes.getColor(R.color.cl_ffffffff));

        } else {
            holder.title.setTextColor(AppRes.getColor(R.color.cl_ff121212));
            holder.title.setBackground(AppRes.getDrawable(R.drawable.bg_shape_f2f2f2_44_corner));
        }
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener attached, a tap does nothing, and the highlight does not move
                // either.
                if (listener != null) {
                    listener.onSubjectSelected(position);
                    // The listener is told first; then the id at this position becomes the
                    // selected one, and every row rebinds so the old and new highlights both
                    // update.
                    selectedSubjectId = subjects.get(position).subjectId;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @NonNull
    @Override
    public SubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_main_goal_view, parent, false);
        return new SubjectViewHolder(inflate);
    }

    public void setSelectedSubjectId(int subjectId) {
        this.selectedSubjectId = subjectId;
        notifyDataSetChanged();
    }

    public void setSubjects(List<CommunityCenterResult.CommunitySubject> subjectList) {
        // Null or empty input keeps the current subjects. This method does not notify, so new
        // items appear on the next refresh, such as setSelectedSubjectId.
        if (subjectList != null && subjectList.size() > 0) {
            subjects.clear();
            subjects.addAll(subjectList);
        }
    }

    public void setOnSubjectClickListener(OnSubjectClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubjectClickListener {
        void onSubjectSelected(int pos);
    }
}
