/*
 * Shows a flat list of history records. Each bean is either a section header (type 2), drawn as a
 * padded grey TextView built in code, or an entry drawn by a GoodsTitleDes view filled from the
 * bean's information. getItemViewType reports every non-header type as TYPE_ITEM, so the adapter
 * itself never requests TYPE_ITEM_ALT. Records are only ever appended, through addRecords. Taps on
 * either kind of row go to the optional OnItemClickListener along with the row's position.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.HistoryRecordBean;
import com.lorrorex.courser.common.view.goodslist.GoodsTitleDes;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_ITEM_ALT = 1;
    public static final int TYPE_HEADER = 2;

    private List<HistoryRecordBean> records = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener = null;

    public HistoryRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list without notifying, so the rows stay on screen until something refreshes the
     * adapter, for instance a later addRecords call.
     */
    public void clear() {
        if (records != null) {
            records.clear();
        }
    }

    /**
     * Returns the backing list itself, so changes made through it skip the adapter's
     * notifications.
     */
    public List<HistoryRecordBean> getRecords() {
        return records;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a bean of type 1 (TYPE_ITEM_ALT) or type 5 reports TYPE_ITEM, while type 2
        // reports TYPE_HEADER.
        HistoryRecordBean bean = records.get(position);
        int type = bean.type;
        if (type != TYPE_HEADER) {
            type = TYPE_ITEM;
        }
        return type;
    }

    public void addRecords(List<HistoryRecordBean> data) {
        if (data != null) {
            records.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsTitleViewHolder) {

            GoodsTitleViewHolder viewHolder = (GoodsTitleViewHolder) holder;
            // Both branches set a new listener on every bind, so a recycled holder reports the
            // position it now shows. The listener field is read at click time, so it can be set
            // after binding.
            viewHolder.descView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            viewHolder.descView.setData(records.get(position).information);

        } else if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            viewHolder.textView.setText(records.get(position).name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER: {
                TextView textView = new TextView(context);
                // Padding goes left, top, right, bottom, giving the header a large top gap and a
                // small bottom one. The text size unit is pixels because the dimension is already
                // resolved to pixels.
                textView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.x28), context.getResources().getDimensionPixelOffset(R.dimen.x54), context.getResources().getDimensionPixelOffset(R.dimen.x0), context.getResources().getDimensionPixelOffset(R.dimen.x2));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.x30));
                textView.setTextColor(context.getResources().getColor(R.color.cl_888888));
                textView.setBackgroundColor(context.getResources().getColor(R.color.cl_f4f4f4));
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new HeaderViewHolder(textView);
            }
            break;

            // TYPE_ITEM_ALT shares the entry view with TYPE_ITEM.
            case TYPE_ITEM_ALT:
            case TYPE_ITEM: {
                GoodsTitleDes des = new GoodsTitleDes(context);
                holder = new GoodsTitleViewHolder(des);
            }
            break;

            default: {
                //do nothing.
            }
            break;
        }

        return holder;
    }

    public class GoodsTitleViewHolder extends RecyclerView.ViewHolder {

        private final GoodsTitleDes descView;

        public GoodsTitleViewHolder(View itemView) {
            super(itemView);
            descView = (GoodsTitleDes) itemView;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    /**
     * index is the adapter position of the tapped row, which is also its index in getRecords.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }
}
