/*
 * Shows the user's refund requests as rows. setRefunds replaces the list and addRefunds appends to
 * it. Each row shows the refund number, a coloured state label, one line per product name and the
 * application time. Tapping a row opens the detail screen for the refund it currently shows.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.refund.RefundItem;
import com.lorrorex.courser.common.util.ViewUtility;

import java.util.ArrayList;
import java.util.List;

public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.RefundViewHolder> {
    /**
     * getItemViewType returns VIEW_TYPE_ITEM for every position. Every row therefore binds a
     * refund, and position indexes refunds directly.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    private Context context;

    private List<RefundItem> refunds = new ArrayList<>();

    public RefundListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the end of the current list. A null list is ignored and triggers no refresh.
     */
    public void addRefunds(List<RefundItem> refunds) {
        if (refunds != null) {
            this.refunds.addAll(refunds);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Copies the new refunds into the adapter's own list. A null argument leaves the current rows
     * in place.
     */
    public void setRefunds(List<RefundItem> refunds) {
        if (refunds != null) {
            this.refunds.clear();
            this.refunds.addAll(refunds);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RefundViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER) {
            return;
        }
        final RefundItem refund = refunds.get(position);

        holder.refundIdText.setText("退款单号:" + refund.rid);
        // Maps the state string to a label and a colour: waiting for review is blue, rejected is
        // red, and success or any other value is grey. Any other value is labelled with a
        // placeholder.
        if("WAIT_REVIEW".equals(refund.sta)) {
            holder.stateText.setTextColor(0xFF0082FE);
            holder.stateText.setText("审核中");
        } else if("REFUND_SUCCESS".equals(refund.sta)) {
            holder.stateText.setTextColor(0xFF888888);
            holder.stateText.setText("退款成功");
        } else if("REFUND_REJECT".equals(refund.sta)) {
            holder.stateText.setTextColor(0xFFF6444B);
            holder.stateText.setText("退款驳回");
        } else {
            holder.stateText.setTextColor(0xFF888888);
            holder.stateText.setText("无");
        }

        // Recycled holders still carry the name views from the refund they showed before. Those
        // are removed before fresh ones are added.
        if (holder.nameLayout.getChildCount() > 0) {
            holder.nameLayout.removeAllViews();
        }

        List<RefundItem.PrsBean> list = refund.getPrs();
        // Adds one TextView per product name, capped at two lines with an end ellipsis and a
        // 48-pixel bottom gap. The size is read in pixels from the x30 dimension and applied as
        // px, so it is not scaled a second time. The "" + turns a null name into "null".
        for(RefundItem.PrsBean listbean : list) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,0,48);
            TextView tv = new TextView(context);
            tv.setTextColor(context.getResources().getColor(R.color.cl_ff131313));
            tv.setMaxLines(2);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setText(""+listbean.getNam());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.x30));
            tv.setLayoutParams(layoutParams);
            holder.nameLayout.addView(tv);
        }


        holder.timeText.setText("申请时间：" + DateTimeUtils.getCurrentTimeStr(refund.rti));

        // Reassigned on every bind, so a recycled row opens the refund it currently shows. The id
        // goes under "rid", the key RefundDetailActivity reads.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtility.skipToRefundDetailDetailActivity(context, refund.rid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return refunds != null ? refunds.size() : 0;
    }

    @NonNull
    @Override
    public RefundListAdapter.RefundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_refundlist_item, null);
        return new RefundViewHolder(view);
    }

    /**
     * Looks up the row's child views once, at creation, so binding only fills them.
     */
    public class RefundViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        LinearLayout productLayout;
        LinearLayout nameLayout;
        TextView refundIdText;
        TextView stateText;
        TextView timeText;

        public RefundViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            productLayout = itemView.findViewById(R.id.tvProductLL);
            nameLayout = itemView.findViewById(R.id.nameLL);
            refundIdText = itemView.findViewById(R.id.tvRefundId);
            stateText = itemView.findViewById(R.id.tvRefundState);
            timeText = itemView.findViewById(R.id.tvRefundTime);
        }
    }
}
