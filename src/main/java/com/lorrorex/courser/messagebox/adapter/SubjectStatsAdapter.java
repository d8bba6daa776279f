/*
 * Lists subjects with their unread counts, using row views built in code instead of inflated.
 * setStats keeps the caller's list and refreshes all rows. Each bind fills a
 * CommunityMsgSubjectLineView with id, name and count, draws a bottom line on every row except the
 * last, and forwards taps to the listener.
 */
package com.lorrorex.courser.messagebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.messagebox.CommunityMsgCenterStatus;
import com.lorrorex.courser.messagebox.view.CommunityMsgSubjectLineView;
import com.lorrorex.courser.messagebox.view.ValueCallback2;

import java.util.List;

public class SubjectStatsAdapter extends  RecyclerView.Adapter {

    /**
     * The caller's list reference, not a copy. Null means zero rows.
     */
    private List<CommunityMsgCenterStatus.SubjectMsgStatsBean> stats;

    private ValueCallback2<CommunityMsgCenterStatus.SubjectMsgStatsBean> itemClickListener;

    public void setStats(List<CommunityMsgCenterStatus.SubjectMsgStatsBean> stats) {
        this.stats = stats;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ValueCallback2<CommunityMsgCenterStatus.SubjectMsgStatsBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return stats != null ? stats.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final CommunityMsgCenterStatus.SubjectMsgStatsBean stat = stats.get(position);
        View itemView = holder.itemView;
        // Every holder from onCreateViewHolder wraps a line view. A null stat leaves the recycled
        // row unchanged.
        if (itemView instanceof CommunityMsgSubjectLineView && stat != null) {

            CommunityMsgSubjectLineView lineView = (CommunityMsgSubjectLineView)itemView;
            lineView.setDate(stat.getSubjectId(),stat.getSubjectName(),stat.getUnreadCount());

            // With 3 rows, positions 0 and 1 show the bottom line and position 2 hides it.
            if (getItemCount()-1 > position) {
                lineView.setBottomLineVisibility(true);
            } else {
                lineView.setBottomLineVisibility(false);
            }
            lineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        itemClickListener.accept(stat);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Height and side padding come from dimension resources. getDimension returns a float, and
        // the int cast drops the fraction.
        RelativeLayout lienView = new CommunityMsgSubjectLineView(parent.getContext());
        lienView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)parent.getResources().getDimension(R.dimen.y98)));
        lienView.setPadding((int)parent.getResources().getDimension(R.dimen.x30),0,(int)parent.getResources().getDimension(R.dimen.x30),0);
        lienView.setBackgroundResource(R.color.cl_ffffffff);
        return new LineViewHolder(lienView);
    }

    /**
     * Has no fields; binding works directly on itemView.
     */
    static class LineViewHolder extends RecyclerView.ViewHolder {

        LineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
