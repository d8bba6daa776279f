/*
 * Shows renewal coupons from a course-order response as RecyclerView rows, one row per
 * RenewalCouponsBean. setCoupons swaps in the list and triggers a full rebind. onBindViewHolder
 * then fills each row with the face value, name, validity period and instruction text, and a
 * checkbox on the row toggles the instruction between one and ten lines. Every row gets the same
 * normal background and grey text, with the radio button hidden.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;

import java.util.List;

public class ChooseCouponAdapter extends RecyclerView.Adapter<ChooseCouponAdapter.ChooseCouponViewHolder> {

    /**
     * Held by reference, exactly as passed to setCoupons; it stays null until then, which
     * getItemCount reports as zero rows.
     */
    private List<CourseContinueOrderBean.DataBean.RenewalCouponsBean> coupons;

    private Context context;

    public ChooseCouponAdapter(Context context) {
        this.context = context;
    }

    public class ChooseCouponViewHolder extends RecyclerView.ViewHolder {

        RadioButton chooseView;
        TextView actView;
        TextView nameView;
        TextView timeView;
        TextView descView;
        CheckBox switchView;
        RelativeLayout background;

        TextView titleDescView;


        public ChooseCouponViewHolder(View itemView) {
            super(itemView);
            chooseView = (RadioButton) itemView.findViewById(R.id.rbChoose);
            actView = (TextView) itemView.findViewById(R.id.tvAct);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
            descView = (TextView) itemView.findViewById(R.id.tvDesc);
            switchView = (CheckBox) itemView.findViewById(R.id.switchShow);
            background = (RelativeLayout) itemView.findViewById(R.id.llbg);
            titleDescView = (TextView) itemView.findViewById(R.id.tv_title_desc);
            // INVISIBLE rather than GONE, so the radio button still takes up its space in the row
            // layout.
            chooseView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ChooseCouponViewHolder holder, int position) {
        final CourseContinueOrderBean.DataBean.RenewalCouponsBean coupon = coupons.get(position);

        // A null entry in the list is skipped without touching the row's views.
        if (coupon == null) {
            return;
        }

        // The span below covers index 0 to 1, which is only the "¥" prefix, so that sign alone is
        // drawn at the x38 dimension while the amount keeps the text view's own size; for an
        // amount string of "12.50", the text "¥12.50" gets the span on "¥" only.
        String strFaceValue = "¥" + StringUtils.convertFen2YuanString(coupon.getCouponFaceValue());
        SpannableString msp = new SpannableString(strFaceValue);
        msp.setSpan(new AbsoluteSizeSpan((int) AppRes.getDimension(R.dimen.x38)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.actView.setText(msp);
        holder.titleDescView.setText("" + coupon.getCouponName());


        holder.timeView.setText("限" + DateTimeUtils.getTimeStrYMD(coupon.getCouponEnableTime()) + "至" + DateTimeUtils.getTimeStrYMD(coupon.getCouponDisableTime()) + "使用");
        holder.descView.setText(coupon.getCouponInstruction() + "\n");

        // Reset before the new listener is attached, so every bind starts collapsed; if the holder
        // was checked, the listener from its earlier bind receives this change.
        holder.switchView.setChecked(false);

        // Checked allows up to ten instruction lines and unchecked allows one; the expanded state
        // lives only in the checkbox, not in the coupon bean, so it is not restored when a row is
        // rebound.
        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.descView.setMaxLines(10);
                } else {
                    holder.descView.setMaxLines(1);
                }
                holder.descView.postInvalidate();
            }
        });

        // Styling is the same for every row, since this list keeps no per-coupon status.
        holder.background.setBackgroundResource(R.drawable.coupon_img_normal);
        holder.descView.setTextColor(0xff888888);
        holder.timeView.setTextColor(0xff888888);
        holder.titleDescView.setTextColor(0xff888888);
    }

    @NonNull
    @Override
    public ChooseCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseCouponViewHolder(LayoutInflater.from(context).inflate(R.layout.view_pay_choosecouponslist_item, null));
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so all rows rebind; passing null
     * leaves an empty list.
     */
    public void setCoupons(List<CourseContinueOrderBean.DataBean.RenewalCouponsBean> couponItems) {
        coupons = couponItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }
}
