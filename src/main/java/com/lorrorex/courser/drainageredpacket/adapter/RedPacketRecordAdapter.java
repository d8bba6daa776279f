/*
 * Adapter for a list of red packet receive records. createItemViewHolder inflates one row layout
 * per holder, and ButterKnife fills the holder's views. bindItem restyles each row from dimension
 * and color resources, then writes the amount and time. The divider under a row is shown for every
 * row except the last entry of getItems().
 */
package com.lorrorex.courser.drainageredpacket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketRecordBean;

/**
 * description: 红包领取记录列表Adapter
 **/
public class RedPacketRecordAdapter  extends HeaderFooterAdapter<RedPacketRecordBean.DataBean.ReceiveRecordDTOSBean> {

    private View itemView;
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // field keeps only the most recently inflated view.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_packet_record_item,
                parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position, final RedPacketRecordBean.DataBean.ReceiveRecordDTOSBean data) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder=(ItemHolder)holder;
            // Padding, margins, text sizes and colors are set again on every bind, so a recycled
            // holder always ends up with the same styling.
            itemHolder.item_container.setPadding(0,(int)AppRes.getDimension(R.dimen.y17),0,(int)AppRes.getDimension(R.dimen.y17));
            itemHolder.tvRecordTime.setPadding((int)AppRes.getDimension(R.dimen.x28),0,0,0);
            itemHolder.tvMoneyRecord.setPadding(0,0,(int)AppRes.getDimension(R.dimen.x28),0);
            // The cast holds only while view_line sits directly inside a RelativeLayout in
            // red_packet_record_item; any other parent would throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)itemHolder.viewLine.getLayoutParams();
            layoutParams.leftMargin = (int) AppRes.getDimension(R.dimen.x20);
            layoutParams.rightMargin = (int)AppRes.getDimension(R.dimen.x20);
            itemHolder.viewLine.setLayoutParams(layoutParams);
            ViewUtils.setTextSize((int)AppRes.getDimension(R.dimen.x20),itemHolder.tvRecordTime);
            ViewUtils.setTextSize((int)AppRes.getDimension(R.dimen.x20),itemHolder.tvMoneyRecord);
            ViewUtils.setTextColor(R.color.cl_ff646464,itemHolder.tvRecordTime);
            ViewUtils.setTextColor(R.color.cl_ff131313,itemHolder.tvMoneyRecord);
            // The amount is formatted to two decimals with a plus sign and the yuan suffix, so 1.5
            // becomes "+1.50元".
            ViewUtils.setText(itemHolder.tvMoneyRecord, String.format("+%.2f元", data.getReceiveAmount()));
            ViewUtils.setText(itemHolder.tvRecordTime, data.getReceiveTime());
            // the last item has no divider line
            if(position==getItems().size()-1){
                itemHolder.viewLine.setVisibility(View.GONE);
            } else {
                itemHolder.viewLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Its four view fields are filled by the generated binding when the constructor calls
     * ButterKnife.bind.
     */
    class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.tv_money_record)
        TextView tvMoneyRecord;
        @BindView(R.id.item_container)
        RelativeLayout item_container;
        @BindView(R.id.view_line)
        View viewLine;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
