/*
 * Lists golden-bean records, each showing a date, a channel name and a signed amount, all as
 * income or all as spending, fixed at construction. Records only grow through addRecords, which
 * appends pages, until clearRecords empties the list. Both trigger a full rebind.
 */
package com.lorrorex.courser.goldenbean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.goldenbean.GoldenBeanDetailResult;

import java.util.ArrayList;
import java.util.List;

public class GoldenBeanDetailAdapter extends RecyclerView.Adapter<GoldenBeanDetailAdapter.GoldenBeanDetailViewHolder> {
    private List<GoldenBeanDetailResult.GoldenBeanDetailBean> records = new ArrayList<>();
    private Context context;
    /**
     * Fixed in the constructor: true shows amounts with "+ " in cl_FFFF4641, and false with "- "
     * in cl_131313.
     */
    private boolean isIncome;

    public GoldenBeanDetailAdapter(Context context, boolean isIncome) {
        this.context = context;
        this.isIncome = isIncome;
    }

    /**
     * Empties the list and always redraws, even when it was already empty.
     */
    public void clearRecords(){
        if(records!=null){
            records.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GoldenBeanDetailViewHolder holder, int position) {
        GoldenBeanDetailResult.GoldenBeanDetailBean record = records.get(position);
        // The date text comes from DateTimeUtils applied to effectiveDate; the sign is added
        // below, so a produceScore of 30 in income mode reads "+ 30".
        holder.timeTv.setText(DateTimeUtils.getTimeStrYMD(record.effectiveDate));
        holder.classifyTv.setText(record.produceChannelName);

        if(isIncome){
            holder.numTv.setText("+ " + String.valueOf(record.produceScore));
            holder.numTv.setTextColor(context.getResources().getColor(R.color.cl_FFFF4641));
        }else{
            holder.numTv.setText("- " +String.valueOf(record.produceScore));
            holder.numTv.setTextColor(context.getResources().getColor(R.color.cl_131313));
        }
    }

    @Override
    public GoldenBeanDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoldenBeanDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_golden_bean_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Appends rather than replaces, so repeated calls build up pages; a null or empty list is
     * ignored and causes no redraw.
     */
    public void addRecords(List<GoldenBeanDetailResult.GoldenBeanDetailBean> records) {
        if (records != null && records.size() > 0) {
            this.records.addAll(records);
            this.notifyDataSetChanged();
        }
    }

    public class GoldenBeanDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView numTv;
        private final TextView timeTv;
        private final TextView classifyTv;

        /**
         * Views are looked up once per holder by id; the layout must contain all three, or
         * onBindViewHolder throws on the null view.
         */
        public GoldenBeanDetailViewHolder(View itemView) {
            super(itemView);
            classifyTv = (TextView) itemView.findViewById(R.id.tvItemClassify);
            numTv = (TextView) itemView.findViewById(R.id.tvItemNum);
            timeTv = (TextView) itemView.findViewById(R.id.tvItemTime);
        }
    }
}
