/*
 * Shows logistics records as rows, each with goods name, course name, physical items, a cover
 * image, an order status and, for some records, a panel with a tracking step. setLogisticsList
 * swaps in the list and redraws, and onBindViewHolder reads one LogisticsData by position and
 * fills the LogisticsViewHolder views. Status text comes from LogisticsStatusMapper. Both tappable
 * areas hand the record's id to ActivityNavigator to open another screen.
 */
package com.lorrorex.courser.my.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.LogisticsData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.logistics.LogisticsStatusMapper;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsViewHolder> {
    private List<LogisticsData> logisticsList = new ArrayList<>();

    /**
     * Stores the caller's list object, possibly null, and redraws all rows; getItemCount treats
     * null as zero rows.
     */
    public void setLogisticsList(List<LogisticsData> logisticsList) {
        this.logisticsList = logisticsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LogisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_list_layout, parent, false);
        return new LogisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsAdapter.LogisticsViewHolder holder, int position) {
        // An empty list or a null entry returns before any view is touched, so such a row keeps
        // whatever its recycled holder showed before.
        if (logisticsList == null || logisticsList.size() <= 0) {
            return;
        }
        final LogisticsData data = logisticsList.get(position);
        if (data == null) {
            return;
        }
        holder.courseNameText.setText(data.getGoodsName());
        holder.classNameText.setText(data.getCourseName());
        // Joins the physical item names with semicolons; for example, A, B and C give A;B;C. The
        // separator goes in only once the builder holds text, so a leading empty name adds no
        // separator before the next one.
        StringBuilder nameStr = new StringBuilder();
        if (data.getPhysicals() != null && data.getPhysicals().size() > 0) {
            for (int nIndex = 0; nIndex < data.getPhysicals().size(); nIndex++) {
                if (TextUtils.isEmpty(nameStr.toString())) {
                    nameStr.append(data.getPhysicals().get(nIndex).getPhysicalName());
                } else {
                    nameStr.append(";");
                    nameStr.append(data.getPhysicals().get(nIndex).getPhysicalName());
                }
            }
        }
        holder.goodsNameText.setText(nameStr.toString());
        // The same default goods icon serves as placeholder, error and failure image, and the
        // cover gets a white border of width 4.
        ImageLoader.with(holder.courseImage.getContext()).load(data.getGoodsCover()).placeholder(R.drawable.icon_logistics_goods_default, false).border(4, holder.courseImage.getContext().getResources().getColor(R.color.white)).errorImage(R.drawable.icon_logistics_goods_default).failureImage(R.drawable.icon_logistics_goods_default).into(holder.courseImage);
        holder.statusText.setText(LogisticsStatusMapper.getStatusText(data.getStatus()));
        // The mapper's text for the status decides the color: 已取消 gets cl_999999, and any other
        // text gets cl_FFFF4641.
        if (TextUtils.equals("已取消", LogisticsStatusMapper.getStatusText(data.getStatus()))) {
            holder.statusText.setTextColor(holder.statusText.getContext().getResources().getColor(R.color.cl_999999));
        } else {
            holder.statusText.setTextColor(holder.statusText.getContext().getResources().getColor(R.color.cl_FFFF4641));
        }
        // Hidden first because holders are recycled; the panel only reappears when the record
        // status is 2 and the tracking detail's status matches one of the three cases below.
        holder.logisticsMsgRoot.setVisibility(View.GONE);
        if (data.getExpressResponse() != null && data.getExpressResponse().getDetailList() != null && data.getExpressResponse().getDetailList().size() > 0) {
            // Only the first entry of the detail list is read; its status picks the panel's label,
            // icon and colors, and its context becomes the message text.
            LogisticsData.ExpressResponseBean.DetailListBean bean = data.getExpressResponse().getDetailList().get(0);
            if (data.getStatus() == 2 && bean != null && bean.getStatus() != null) {
                switch (bean.getStatus()) {
                    case "运输中":
                        holder.logisticsMsgRoot.setVisibility(View.VISIBLE);
                        holder.logisticsMsgRoot.setBackground(holder.logisticsMsgRoot.getContext().getResources().getDrawable(R.drawable.shape_bg_fafafa_corner_x12));
                        holder.logisticsStateText.setText("运输中");
                        holder.logisticsStateText.setTextColor(holder.logisticsStateText.getContext().getResources().getColor(R.color.cl_151515));
                        holder.logisticsMsgText.setTextColor(holder.logisticsMsgText.getContext().getResources().getColor(R.color.cl_999999));
                        holder.logisticsMsgText.setText(bean.getContext());
                        holder.logisticsIcon.setImageResource(R.drawable.icon_logistics_transit);
                        break;
                    // A step with status 已揽件 is shown with the label 已发货 rather than its own text.
                    case "已揽件":
                        holder.logisticsMsgRoot.setVisibility(View.VISIBLE);
                        holder.logisticsMsgRoot.setBackground(holder.logisticsMsgRoot.getContext().getResources().getDrawable(R.drawable.shape_bg_fafafa_corner_x12));
                        holder.logisticsStateText.setText("已发货");
                        holder.logisticsStateText.setTextColor(holder.logisticsStateText.getContext().getResources().getColor(R.color.cl_151515));
                        holder.logisticsMsgText.setTextColor(holder.logisticsMsgText.getContext().getResources().getColor(R.color.cl_999999));
                        holder.logisticsMsgText.setText(bean.getContext());
                        holder.logisticsIcon.setImageResource(R.drawable.icon_logistics_sended);
                        break;
                    // This case uses the shape_bg_ffecec background and cl_FFFF4641 for both label
                    // and message, unlike the other two cases.
                    case "派送中":
                        holder.logisticsMsgRoot.setVisibility(View.VISIBLE);
                        holder.logisticsMsgRoot.setBackground(holder.logisticsMsgRoot.getContext().getResources().getDrawable(R.drawable.shape_bg_ffecec_corner_x12));
                        holder.logisticsStateText.setText("派送中");
                        holder.logisticsStateText.setTextColor(holder.logisticsStateText.getContext().getResources().getColor(R.color.cl_FFFF4641));
                        holder.logisticsMsgText.setTextColor(holder.logisticsMsgText.getContext().getResources().getColor(R.color.cl_FFFF4641));
                        holder.logisticsMsgText.setText(bean.getContext());
                        holder.logisticsIcon.setImageResource(R.drawable.icon_loginstics_delivery);
                        break;
                    // Any other detail status keeps the panel hidden.
                    default:
                        holder.logisticsMsgRoot.setVisibility(View.GONE);
                        break;
                }
            }
        }
        // Both listeners are set on every bind, even when the panel is hidden, and they read the
        // data captured for this position.
        holder.logisticsMsgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openLogisticsTracking(holder.logisticsMsgRoot.getContext(), data.getRecordId());
            }
        });
        holder.goodsMsgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods area opens the logistics state screen with both the record status and
                // id, while the panel above passes only the id.
                ActivityNavigator.openLogisticsState(holder.goodsMsgRoot.getContext(), data.getStatus(), data.getRecordId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return logisticsList != null ? logisticsList.size() : 0;
    }

    /**
     * A static holder, so it keeps no reference to the adapter; the casts require each id to
     * resolve to the view type of its field.
     */
    static class LogisticsViewHolder extends RecyclerView.ViewHolder {
        private TextView courseNameText;
        private TextView statusText;
        private ImageView courseImage;
        private TextView classNameText;
        private TextView goodsNameText;
        private RelativeLayout logisticsMsgRoot;
        private ImageView logisticsIcon;
        private TextView logisticsStateText;
        private TextView logisticsMsgText;
        private LinearLayout goodsMsgRoot;

        public LogisticsViewHolder(View itemView) {
            super(itemView);
            courseNameText = (TextView) itemView.findViewById(R.id.tv_course_name);
            statusText = (TextView) itemView.findViewById(R.id.tv_logistics_state);
            courseImage = (ImageView) itemView.findViewById(R.id.iv_course_pic);
            classNameText = (TextView) itemView.findViewById(R.id.tv_class_name);
            goodsNameText = (TextView) itemView.findViewById(R.id.tv_goodsName);

            logisticsMsgRoot = (RelativeLayout) itemView.findViewById(R.id.rl_logistics_msg_root);
            logisticsIcon = (ImageView) itemView.findViewById(R.id.iv_logistics_icon);
            logisticsStateText = (TextView) itemView.findViewById(R.id.tv_logistics_msg_state);
            logisticsMsgText = (TextView) itemView.findViewById(R.id.tv_logistics_msg);
            goodsMsgRoot = (LinearLayout) itemView.findViewById(R.id.ll_goods_msg_root);
        }
    }
}
