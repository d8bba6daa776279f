/*
 * Shows exchange history records under an optional header view in a RecyclerView. Position 0 is
 * the header slot, and record i sits at position i + 1. onCreateViewHolder hands out the supplied
 * header view for that slot, and the holder skips its view lookups for it. Each record row gets a
 * title, a description and a fixed background image whose size is computed once in the
 * constructor.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeHistoryData;

import java.util.List;

public class ExchangeHistoryAdapter extends RecyclerView.Adapter<ExchangeHistoryAdapter.ExchangeViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private View headerView;
    Context context;

    List<MyExchangeHistoryData.RpbdBean> items;

    int itemHeight;

    RelativeLayout.LayoutParams itemParams;

    public ExchangeHistoryAdapter(Context context) {
        this.context = context;
        // The image width is the screen width less two x28 margins, and the height keeps a 3.46
        // width-to-height ratio; for a 1000 px width the height is 289 px after truncation.
        int width=(int)(DeviceUtils.getDisplayWidth(context)-this.context.getResources().getDimension(R.dimen.x28)*2);
        itemHeight=(int)(width/3.46);
        itemParams=new RelativeLayout.LayoutParams(width,itemHeight);
        itemParams.addRule(RelativeLayout.CENTER_IN_PARENT );
        // The left margin is x28 truncated to int and then doubled, the top margin is x20, and the
        // image is centered in its parent.
        itemParams.setMargins((int)this.context.getResources().getDimension(R.dimen.x28)*2,(int)this.context.getResources().getDimension(R.dimen.x20),0,0);

    }

    public class ExchangeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView describeView;
        ImageView typeView;

        public ExchangeViewHolder(View itemView) {
            super(itemView);
            // The header view carries none of the item ids, so its holder leaves all three fields
            // null, and binding must not touch them.
            if (itemView == headerView) {
                return;
            }
            titleView = (TextView) itemView.findViewById(R.id.titleTV);
            describeView = (TextView) itemView.findViewById(R.id.describeTV);
            typeView = (ImageView) itemView.findViewById(R.id.typeIV);
        }
    }

    @Override
    public void onBindViewHolder(ExchangeViewHolder holder, int position) {
        // 如果是头布局直接返回
        if (position == TYPE_HEADER) {
            return;
        }
        // Positions after 0 read items at position - 1 to step past the header slot.
        holder.describeView.setText(items.get(position - 1).getDesc());
        holder.titleView.setText(items.get(position - 1).getTitle());
        holder.typeView.setLayoutParams(itemParams);
        holder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.card_used_bg));
    }

    @Override
    public int getItemViewType(int position) {
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // One extra row is counted for the header; with no items set, the list shows nothing,
            // header included.
            return items.size() + 1;
        }
        return 0;
    }

    @Override
    public ExchangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 如果是头部的话就直接用添加进来的view
        if (headerView != null && viewType == TYPE_HEADER) {
            return new ExchangeViewHolder(headerView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_exchange_item, null);
        return new ExchangeViewHolder(view);
    }

    public void setItems(List<MyExchangeHistoryData.RpbdBean> orderItems) {
        // Stores the list reference without notifying RecyclerView, so the rows change only on the
        // next notification the adapter receives.
        this.items = orderItems;
    }

    /**
     * Announces a change of row 0, which getItemCount always counts as the header row.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemChanged(0);
    }
}
