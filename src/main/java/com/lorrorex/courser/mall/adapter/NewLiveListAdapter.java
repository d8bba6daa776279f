/*
 * Lists live goods in a RecyclerView, one item_mall_live_list row per item, with optional date
 * headings and an optional bottom spacer. When addItems is called with top marks, each batch is
 * scanned in order. An item gets a topDateTitle only where its date differs from the last heading,
 * so one heading opens each run of same-date items, even across batches. Row clicks report the
 * adapter position to the listener, and clear resets both the items and the heading state.
 */
package com.lorrorex.courser.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.mall.widget.LiveListContent;
import com.lorrorex.courser.mall.widget.LiveListTopDateTitle;

import java.util.ArrayList;
import java.util.List;

public class NewLiveListAdapter extends RecyclerView.Adapter<NewLiveListAdapter.LiveListHolder> {

    class LiveListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topDateTile)
        LiveListTopDateTitle shopCardTitle;
        @BindView(R.id.liveItemContent)
        LiveListContent topDateContent;
        @BindView(R.id.view_bottom_block)
        TextView view_bottom_block;

        public LiveListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<GoodsInformation> items = new ArrayList<>();
    private Context context;
    private LiveListClickListener itemClickListener = null;
    private boolean showBottomBlock = false;
    /**
     * The item that carries the latest heading. Each following item is compared against it, across
     * addItems calls, until clear.
     */
    private GoodsInformation lastDateItem;

    public NewLiveListAdapter(Context context, boolean showBottomBlock) {
        this.showBottomBlock = showBottomBlock;
        this.context = context;
    }

    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }
        // Without this reset, the first item added after clear would get no heading if its date
        // matched the old last heading. clear does not call notifyDataSetChanged.
        this.lastDateItem = null;
    }

    public List<GoodsInformation> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (this.items.size()==0){
            return 0;
        } else {
            return this.items.size();
        }
    }

    private void bindItem(LiveListHolder holder, GoodsInformation item, final int position) {

        // The spacer shows only under the last row, only with more than two rows, and only when
        // showBottomBlock is set. For example, 3 items show it under index 2, while 2 items never
        // show it.
        if (position == this.items.size() - 1&&this.items.size()>2&&this.showBottomBlock) {
            holder.view_bottom_block.setVisibility(View.VISIBLE);
        } else {
            holder.view_bottom_block.setVisibility(View.GONE);
        }
        // Rows are reused, so both branches must set the heading's visibility.
        if (!TextUtils.isEmpty(item.topDateTitle)) {
            holder.shopCardTitle.setVisibility(View.VISIBLE);
            holder.shopCardTitle.setData(item);
        } else {
            holder.shopCardTitle.setVisibility(View.GONE);
        }
        holder.topDateContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the position captured when this row was bound.
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.topDateContent.setData(item);
    }

    @Override
    public void onBindViewHolder(LiveListHolder holder, int position) {
        if (this.items == null || this.items.size() == 0) {
            return;
        }
        GoodsInformation data = this.items.get(position);
        if (data != null) {
            bindItem(holder, data, position);
        }
    }

    @Override
    public LiveListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_live_list, parent, false);
        return (new LiveListHolder(view));
    }

    /**
     * Headings are written onto the caller's GoodsInformation objects before they are added, so
     * the passed instances change in place.
     */
    public void addItems(List<GoodsInformation> items, boolean hasTopMark) {
        if (items != null && items.size() > 0) {
            if (hasTopMark){
                this.assignDateTitles(items);
            }
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * The heading text is the date string plus the weekday, both from tstm. For example, items
     * dated A, A, B get headings on the first and third only, and lastDateItem then points to the
     * B item.
     */
    private void assignDateTitles(List<GoodsInformation> goodsList) {
        for (GoodsInformation goodsInformation : goodsList) {
            if (lastDateItem == null) {
                goodsInformation.topDateTitle = DateTimeUtils.getYYMMDDStr(goodsInformation.tstm) + " " + DateTimeUtils.getWeek(goodsInformation.tstm);
                lastDateItem = goodsInformation;
            } else {
                String nextMark = DateTimeUtils.getYYMMDDStr(goodsInformation.tstm) + " " + DateTimeUtils.getWeek(goodsInformation.tstm);
                String lastMark = lastDateItem.topDateTitle;
                // Equal text means the same day, so the item keeps whatever topDateTitle it
                // already had.
                if (lastMark != null && !lastMark.equals(nextMark)) {
                    goodsInformation.topDateTitle = nextMark;
                    lastDateItem = goodsInformation;
                }
            }
        }
    }

    public interface LiveListClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(LiveListClickListener listener) {
        this.itemClickListener = listener;
    }
}
