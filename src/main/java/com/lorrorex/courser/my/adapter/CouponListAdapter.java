/*
 * Lists the user's coupons as RecyclerView rows, styling each by its status string and by how a
 * shared reference time compares with its start time. setCoupons replaces the rows and stores that
 * time in currentTime, while addCoupons appends more rows and keeps the stored time; both trigger
 * a full rebind. Binding shows either a face value or the coupon name in large text. It keeps each
 * coupon's expanded-instruction state in its itemIsOpen field across rebinds, and it opens the
 * coupon's commodity list when a started, valid coupon is tapped.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.coupons.CotData;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * Created empty in the constructor and only cleared or appended to, never reassigned, so
     * getItemCount's null check never sees null.
     */
    private List<CotData> coupons;
    private Context context;
    /**
     * Compared against each coupon's couponEnableTime; 0 means unset, and the display treats an
     * unset time as already started. It is public, so callers may write it directly, but only
     * setCoupons updates it together with a rebind.
     */
    public long currentTime = 0;

    public CouponListAdapter(Context context) {
        coupons = new ArrayList<>();
        this.context = context;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootView;
        TextView actView;
        TextView nameView;
        TextView timeView;
        TextView descView;
        CheckBox switchView;
        RelativeLayout background;
        ImageView circleView;
        TextView titleDescView;
        ImageView statusView;
        /**
         * Pixel text size read from the inflated layout, kept so that a holder switched to 18dp by
         * the name-only branch can be put back when it later shows a face value.
         */
        float actTextSize;

        public CouponViewHolder(View itemView) {
            super(itemView);
            rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
            actView = (TextView) itemView.findViewById(R.id.tvAct);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
            descView = (TextView) itemView.findViewById(R.id.tvDesc);
            switchView = (CheckBox) itemView.findViewById(R.id.switchShow);
            background = (RelativeLayout) itemView.findViewById(R.id.llbg);
            circleView = (ImageView) itemView.findViewById(R.id.imgCircle);
            titleDescView = (TextView) itemView.findViewById(R.id.tv_title_desc);
            statusView = (ImageView) itemView.findViewById(R.id.iv_coupon_status);
            actTextSize = actView.getTextSize();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_ITEM, so the list has no header row and position indexes
        // coupons directly.
        return TYPE_ITEM;
    }

    /**
     * Appends without touching currentTime; a null list is ignored and causes no rebind.
     */
    public void addCoupons(List<CotData> otItems) {
        if (otItems != null) {
            coupons.addAll(otItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // 如果是头布局直接返回
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        final CotData coupon = coupons.get(position);
        // With a face value, only the "¥" sign gets the x38 size through the 0-to-1 span, and the
        // row's saved size is restored. Without one, the name takes the large text view at 18dp
        // converted by DisplayUtils.dip2px, and the secondary title is cleared.
        if (coupon.showFaceValue) {
            String strFaceValue = "¥" + StringUtils.convertFen2YuanString(coupon.couponFaceValue);
            SpannableString msp = new SpannableString(strFaceValue);
            msp.setSpan(new AbsoluteSizeSpan((int) AppRes.getDimension(R.dimen.x38)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.actView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.actTextSize);
            holder.actView.setText(msp);
            holder.titleDescView.setText("" + coupon.couponName);
        } else {
            holder.actView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dip2px(context, 18.0F));
            holder.actView.setText("" + coupon.couponName);
            holder.titleDescView.setText("");
        }

        holder.descView.setText(coupon.couponInstruction + "\n");

        // Attached before setChecked so that, when the restored state differs from the holder's
        // current one, the callback that runs is this coupon's. It then writes to this coupon's
        // itemIsOpen, not to the coupon the holder showed before. Checked allows up to ten
        // instruction lines and unchecked allows one.
        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                coupon.itemIsOpen = isChecked;
                if (isChecked) {
                    holder.descView.setMaxLines(10);
                } else {
                    holder.descView.setMaxLines(1);
                }
                holder.descView.postInvalidate();
            }
        });
        holder.switchView.setChecked(coupon.itemIsOpen);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs both a "valid" status and a start time already reached. With
                // currentTime 500 and couponEnableTime 1000 the tap does nothing; with currentTime
                // 1000 it opens the list for couponNumber.
                if ("valid".equals(coupon.couponStatus) && currentTime >= coupon.couponEnableTime) {
                    ActivityNavigator.openCommodityList(context, coupon.couponNumber);
                }
            }
        });


        // Every branch sets the same set of views, so a recycled row never keeps the colors,
        // background or badge of the coupon it showed before.
        if ("valid".equals(coupon.couponStatus)) {
            // A valid coupon counts as not yet started only when currentTime is set and earlier
            // than couponEnableTime. It then gets the nostart badge, the disabled background and a
            // red time line, while a currentTime of 0 falls through to the normal style.
            if (currentTime != 0 && currentTime < coupon.couponEnableTime) {//未生效
                holder.titleDescView.setTextColor(0xff666666);
                holder.statusView.setBackgroundResource(R.drawable.coupon_img_nostart);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.background.setBackgroundResource(R.drawable.coupon_img_disable);
                holder.descView.setTextColor(0xff666666);
                holder.timeView.setTextColor(0xffFF4641);
                holder.circleView.setImageResource(R.drawable.shape_circle_bg_ff4641_corner_5);
            } else {
                holder.titleDescView.setTextColor(AppRes.getColor(R.color.cl_131313));
                holder.statusView.setVisibility(View.GONE);
                holder.background.setBackgroundResource(R.drawable.coupon_img_normal);
                holder.descView.setTextColor(0xff666666);
                holder.timeView.setTextColor(0xff666666);
                holder.circleView.setImageResource(R.drawable.shape_circle_bg_d8d8d8_corner_5);
            }
        } else if ("locked".equals(coupon.couponStatus) || "used".equals(coupon.couponStatus)) {
            holder.titleDescView.setTextColor(0xff666666);
            holder.statusView.setBackgroundResource(R.drawable.coupon_img_yishiyong);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.coupon_img_disable);
            holder.descView.setTextColor(0xff666666);
            holder.timeView.setTextColor(0xff666666);
            holder.circleView.setImageResource(R.drawable.shape_circle_bg_d8d8d8_corner_5);
        } else if ("overdue".equals(coupon.couponStatus)) {
            holder.titleDescView.setTextColor(0xff666666);
            holder.statusView.setBackgroundResource(R.drawable.coupon_img_yishixiao);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.coupon_img_disable);
            holder.descView.setTextColor(0xff666666);
            holder.timeView.setTextColor(0xff666666);
            holder.circleView.setImageResource(R.drawable.shape_circle_bg_d8d8d8_corner_5);
        } else {
            holder.titleDescView.setTextColor(0xff666666);
            holder.statusView.setVisibility(View.GONE);
            holder.background.setBackgroundResource(R.drawable.coupon_img_disable);
            holder.descView.setTextColor(0xff666666);
            holder.timeView.setTextColor(0xff666666);
            holder.circleView.setImageResource(R.drawable.shape_circle_bg_d8d8d8_corner_5);
        }


        // The validity line's text is written here, while its color was set by the status branch
        // above.
        holder.timeView.setText("限" + DateTimeUtils.getTimeStrYMD(coupon.couponEnableTime) + "至" + DateTimeUtils.getTimeStrYMD(coupon.couponDisableTime) + "使用");
    }

    @Override
    public int getItemCount() {
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.view_my_couponslist_item, null));
    }


    /**
     * Replaces all rows and the reference time together; a null list leaves both the rows and
     * currentTime unchanged.
     */
    public void setCoupons(List<CotData> couponItems, long currentTime) {
        if (couponItems != null) {
            this.currentTime = currentTime;
            coupons.clear();
            coupons.addAll(couponItems);
            notifyDataSetChanged();
        }
    }

}
