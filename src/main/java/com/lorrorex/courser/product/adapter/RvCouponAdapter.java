/*
 * Renders the coupons that can currently be claimed for a course, one row per
 * ProductCouponData.DataBean, through the createItemViewHolder and bindItem hooks of
 * HeaderFooterAdapter. Each row shows the face value in PriceView, a validity line, an instruction
 * text that a checkbox expands to ten lines or collapses to one, and a claim button. The expand
 * state is kept on the bean, so a recycled row shows the state of whichever bean it is bound to.
 * Claim clicks report the bound position to the CouponClickListener, and canBind picks between the
 * claimable and the claimed style.
 */
package com.lorrorex.courser.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ProductCouponData;
import com.lorrorex.courser.product.widget.saleview.PriceView;

/**
 * @program: Courser
 * @description: 课程详情-当前可领取的优惠券列表适配器
 **/
public class RvCouponAdapter extends HeaderFooterAdapter<ProductCouponData.DataBean> {
    /**
     * Called with no null check on each claim click, so it has to be set through setClickListener
     * before rows can be tapped.
     */
    private CouponClickListener clickListener;
    private Context context;

    public RvCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_product_couponslist_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final ProductCouponData.DataBean bean) {
        // Holders of any other type are left untouched.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // The face value is always shown; this flag only decides whether it carries the ¥ sign
            // and whether the coupon name appears. Values are in fen, so 1000 converts to a
            // ten-yuan amount.
            if (bean.showFaceValue) {
                itemHolder.tvPrice.setPrice(StringUtils.convertFen2YuanString(bean.couponFaceValue), "¥", false);
                itemHolder.tv_title_desc.setText(bean.couponName + "");
            } else {
                itemHolder.tvPrice.setPrice(StringUtils.convertFen2YuanString(bean.couponFaceValue), "", false);
                itemHolder.tv_title_desc.setText("");
            }

            // The validity text is trimmed before display, and cleared when empty.
            if (bean != null && bean.validityWords != null && !TextUtils.isEmpty(bean.validityWords)) {
                itemHolder.tvTime.setText(bean.validityWords.trim());
            } else {
                itemHolder.tvTime.setText("");
            }

            // Line count follows the bean's stored open state, matching the checked state applied
            // further down.
            itemHolder.tvDesc.setMaxLines(bean.itemIsOpen ? 10 : 1);
            itemHolder.tvDesc.setText(bean.couponInstruction + "\n");
            // Set for every row; in the claimed state it is the only click listener, so the button
            // still reports the position there.
            itemHolder.btGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onGetCouponClick(position);
                }
            });
            // Attached before setChecked below because a recycled holder still carries the
            // listener of its previous row; in this order the programmatic check change writes to
            // this row's bean, not the old one.
            itemHolder.switchShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean itemIsOpen) {
                    // Storing the state on the bean lets the next bind of this item restore it.
                    bean.itemIsOpen = itemIsOpen;
                    if (itemIsOpen)
                        itemHolder.tvDesc.setMaxLines(10);
                    else
                        itemHolder.tvDesc.setMaxLines(1);
                    itemHolder.tvDesc.postInvalidate();
                }
            });

            if (bean.itemIsOpen)
                itemHolder.switchShow.setChecked(true);
            else
                itemHolder.switchShow.setChecked(false);

            // canBind true means the coupon can still be claimed: claim label, normal backgrounds
            // and full text colours.
            if (bean.canBind) {
                itemHolder.btGetCoupon.setText("立即领取");
                itemHolder.btGetCoupon.setBackgroundResource(R.drawable.product_getcoupon_item_shape);
                itemHolder.llbg.setBackgroundResource(R.drawable.coupon_img_normal);
                itemHolder.tv_title_desc.setTextColor(AppRes.getColor(R.color.cl_131313));
                itemHolder.tvTime.setTextColor(AppRes.getColor(R.color.cl_666666));
                itemHolder.tvDesc.setTextColor(AppRes.getColor(R.color.cl_666666));
                itemHolder.btGetCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onGetCouponClick(position);
                    }
                });
            } else {
                // Claimed coupons get the claimed label, the disabled background and the cl_80
                // colour variants for all three texts.
                itemHolder.btGetCoupon.setText("已领取");
                itemHolder.btGetCoupon.setBackgroundResource(R.drawable.product_has_coupon_item_shape);
                itemHolder.llbg.setBackgroundResource(R.drawable.coupon_img_disable);
                itemHolder.tv_title_desc.setTextColor(AppRes.getColor(R.color.cl_80131313));
                itemHolder.tvTime.setTextColor(AppRes.getColor(R.color.cl_80666666));
                itemHolder.tvDesc.setTextColor(AppRes.getColor(R.color.cl_80666666));
            }
        }
    }

    public void setClickListener(CouponClickListener couponClickListener) {
        this.clickListener = couponClickListener;
    }

    /**
     * Receives the position that bindItem was given for the row whose claim button was tapped.
     */
    public interface CouponClickListener {
        void onGetCouponClick(int position);
    }

    /**
     * Row views are filled by ButterKnife.bind in the constructor, so they are ready as soon as
     * the holder exists.
     */
    class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.tvPrice)
        PriceView tvPrice;
        @BindView(R.id.tv_title_desc)
        TextView tv_title_desc;
        @BindView(R.id.btGetCoupon)
        TextView btGetCoupon;
        @BindView(R.id.llbg)
        RelativeLayout llbg;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.switchShow)
        CheckBox switchShow;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
