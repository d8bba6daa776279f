/*
 * Lists coupons as rows in a HeaderFooterAdapter, which calls createItemViewHolder and bindItem
 * for data rows. Each row shows a CouponBean's face value in yuan, name, expiry date and
 * description, with a check box that only displays the selection. isAvailable decides whether the
 * row is drawn at full or half opacity. ItemHolder gets its views through ButterKnife, which uses
 * the CouponAdapter$ItemHolder_ViewBinding class.
 */
package com.lorrorex.courser.pay.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.pay.CouponBean;

public class CouponAdapter extends HeaderFooterAdapter<CouponBean> {


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new ItemHolder(view);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int viewType, CouponBean item) {
        // Holders of any other type are left untouched.
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // Face value is stored in fen and shown as yuan; only the disable time is shown, as
            // year-month-day.
            itemHolder.mDiscountAmount.setText(StringUtils.convertFen2YuanString(item.getCouponFaceValue()));
            itemHolder.mCouponName.setText(item.getCouponName());
            itemHolder.mValidPeriod.setText("有效期至" + DateTimeUtils.getTimeStrYMD(item.getCouponDisableTime()));
            itemHolder.mCouponDescription.setText(item.getCouponInstruction());
            // The check box mirrors item.isSelected() but cannot be toggled in the row, so
            // selection changes come from outside this method.
            itemHolder.mIsSelected.setChecked(item.isSelected());
            itemHolder.mIsSelected.setClickable(false);
            itemHolder.mIsSelected.setEnabled(false);
            // Unavailable coupons are dimmed to half opacity and available ones reset to full,
            // which matters when a holder is recycled.
            itemHolder.mMoneyTag.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mCouponDescription.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mRemarkTag.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mRemark.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mDiscountAmount.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mRemarkTag.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mCouponName.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mValidPeriod.setAlpha(isAvailable(item) ? 1f : 0.5f);
            itemHolder.mRemark.setAlpha(isAvailable(item) ? 1f : 0.5f);
        }
    }

    /**
     * A coupon is available only when its status is exactly "valid" and the bean allows selection.
     */
    private boolean isAvailable(CouponBean couponBean) {
        return isValidStatus(couponBean.getCouponStatus()) && couponBean.isCanSelected();
    }


    /**
     * TextUtils.equals accepts null, so a null status simply counts as not valid.
     */
    public boolean isValidStatus(String mCouponStatus) {
        return TextUtils.equals(mCouponStatus, "valid");
    }

    public class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.moneyTag)
        TextView mMoneyTag;
        @BindView(R.id.discountAmount)
        TextView mDiscountAmount;
        @BindView(R.id.couponDescription)
        TextView mCouponDescription;
        @BindView(R.id.couponName)
        TextView mCouponName;
        @BindView(R.id.validPeriod)
        TextView mValidPeriod;
        @BindView(R.id.remark)
        TextView mRemark;
        @BindView(R.id.remark_tag)
        ImageView mRemarkTag;
        @BindView(R.id.isSelected)
        CheckBox mIsSelected;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
