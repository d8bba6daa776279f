/*
 * Shows weekly study statistics, one row per entry in
 * statistics.getData().weeklyStudyStat.weeklyStudyItems. getItemCount walks that chain and returns
 * 0 if any link is null, so rows are bound only when the whole chain exists. Each row shows the
 * item's description, its formatted value, its unit, a fixed this-week label and the signed change
 * from before. The divider is hidden on the last row.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.StudyStatisticsData;

public class StudyStatisticsAdapter extends RecyclerView.Adapter<StudyStatisticsAdapter.StatisticsViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    private Context context;

    /**
     * Replaced by setStatistics, which accepts null. getItemCount then reports 0 rows.
     */
    private StudyStatisticsData statistics = new StudyStatisticsData();

    public StudyStatisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticsViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER) {
            return;
        }

        // getItemViewType returns VIEW_TYPE_ITEM for every position, so the early return above is
        // never taken. Position indexes weeklyStudyItems directly.
        StudyStatisticsData.WeeklyStudyItems itemData = statistics.getData().weeklyStudyStat.weeklyStudyItems.get(position);
        holder.titleText.setText(itemData.studyItemDesc + "");
        holder.valueText.setText(StringUtils.convertDoubleToString(itemData.studyData));
        holder.descText.setText(itemData.studyItemMeasurement + "");
        holder.weekText.setText("本周");
        // A change of zero or more gets an explicit "+", so 0 shows as "+" followed by the
        // formatted zero. A negative change gets no prefix added here.
        if(itemData.diffData >= 0){
            holder.changeText.setText("+" + StringUtils.convertDoubleToString(itemData.diffData));
        }else{
            holder.changeText.setText("" + StringUtils.convertDoubleToString(itemData.diffData));
        }

        // Hides the divider on the last row only. INVISIBLE keeps the space the divider takes.
        // With three items, position 2 meets 2 >= 2 and is hidden. The else restores the divider
        // on reused rows.
        if (position >= statistics.getData().weeklyStudyStat.weeklyStudyItems.size() - 1) {
            holder.tailLine.setVisibility(View.INVISIBLE);
        } else {
            holder.tailLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public StatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StatisticsViewHolder statisticsViewHolder = new StatisticsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_statistics, null));

        return statisticsViewHolder;
    }

    /**
     * Stores the new data by reference and redraws every row.
     */
    public void setStatistics(StudyStatisticsData statistics) {
        this.statistics = statistics;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return statistics != null && statistics.getData() != null &&
                statistics.getData().weeklyStudyStat != null &&
                statistics.getData().weeklyStudyStat.weeklyStudyItems != null ?
                statistics.getData().weeklyStudyStat.weeklyStudyItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    public class StatisticsViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView valueText;
        TextView descText;
        TextView weekText;
        TextView changeText;
        View tailLine;

        public StatisticsViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            valueText = itemView.findViewById(R.id.tvdescNum);
            descText = itemView.findViewById(R.id.tvDesc);
            weekText = itemView.findViewById(R.id.tvWeek);
            changeText = itemView.findViewById(R.id.tvChange);
            tailLine = itemView.findViewById(R.id.vTailLine);
        }
    }
}
