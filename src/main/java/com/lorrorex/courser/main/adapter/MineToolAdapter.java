/*
 * Shows tool entries as MineFragmentItemView cells with a title and an icon drawable. The layout
 * is one of two, chosen once by the constructor's shopCardStyle flag. A tap reports the entry's
 * item type, not its position, to ToolClickListener. Bottom margins follow the same count and
 * position rule as the ad list, except that the first four rows are restored to the margin each
 * holder captured when it was created.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.MineItemData;
import com.lorrorex.courser.main.widget.MineFragmentItemView;

import java.util.List;

public class MineToolAdapter extends RecyclerView.Adapter<MineToolAdapter.ToolViewHolder> {

    private Context context;

    private List<MineItemData> items;
    private ToolClickListener listener;
    /**
     * Fixed for the adapter's lifetime; it only decides which layout onCreateViewHolder inflates.
     */
    private boolean shopCardStyle = false;

    public MineToolAdapter(Context context, boolean shopCardStyle) {
        this.context = context;
        this.shopCardStyle = shopCardStyle;
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (shopCardStyle) {
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_shop_card_line, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_mine_tools, parent, false);
        }
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        final MineItemData item = items.get(position);
        if (item != null) {
            holder.toolView.setTextName(item.getTitle());
            holder.toolView.setImgItemDrawable(item.getIcon());

            holder.toolView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives MineItemData.getItemType(), so handlers tell tools
                        // apart by type, not by row position.
                        listener.onToolClick(item.getItemType());
                    }
                }
            });

            applyBottomMargin(holder, position);
        }
    }

    /**
     * With more than four items, rows 0–3 get the holder's original margin back and rows 4 and up
     * get -10dp. With four or fewer, every row gets -10dp. For example, 5 items give row 4 -10dp
     * and rows 0–3 their default. The reset runs on every bind because a recycled holder may still
     * carry -10dp from another position.
     */
    private void applyBottomMargin(@NonNull ToolViewHolder holder, int position) {
        if (getItemCount() > 4) {
            if (position > 3) {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = -DisplayUtils.dpToPx(context, 10);
            } else {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = holder.defaultBottomMargin;
            }
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = -DisplayUtils.dpToPx(context, 10);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {

        private MineFragmentItemView toolView;
        /**
         * Captured in the constructor, before any bind changes the params, so it holds the margin
         * from the XML layout.
         */
        private int defaultBottomMargin;

        public ToolViewHolder(View itemView) {
            super(itemView);

            toolView = itemView.findViewById(R.id.mfv_item);
            // The cast works because the view was inflated with the parent, which gives it
            // RecyclerView.LayoutParams, a MarginLayoutParams subtype.
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).bottomMargin;
        }
    }

    /**
     * A null list is ignored; otherwise the caller's list is stored by reference and the whole
     * list is rebound.
     */
    public void setItems(List<MineItemData> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setListener(ToolClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the item type of the tapped tool cell.
     */
    public interface ToolClickListener {

        /**
         * 点击事件。
         */
        void onToolClick(int itemType);
    }
}
