/*
 * When the adapter reports a tap on a row's get button, the handler looks up that row in the
 * coupon list and asks the model to claim it by its template id for the activity. A successful
 * reply flips the entry's canBind flag in place, redraws the adapter and shows a toast. A failed
 * or unsuccessful reply shows the server's message, or a fixed fallback text when there is none.
 */
package com.lorrorex.courser.common.view.customedialog;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.product.ProductBindCouponData;
import com.lorrorex.courser.bean.product.ProductCouponData;
import com.lorrorex.courser.mvp.impl.CouponModel;
import com.lorrorex.courser.product.adapter.RvCouponAdapter;

import java.util.List;

/**
 * "Get coupon" taps of the coupon dialog: claims the tapped coupon for the activity and, once it is
 * bound, marks it as no longer claimable.
 */
public class CouponClickEvent implements RvCouponAdapter.CouponClickListener {

    private final CouponModel couponModel;
    private final String activityId;
    /**
     * Entries are changed in place after a successful claim before the adapter is told to redraw,
     * so the change only shows if the adapter displays these same objects.
     */
    private final List<ProductCouponData.DataBean> coupons;
    private final RvCouponAdapter adapter;

    /** context, productId and batchIds come with the dialog's data and are not needed here. */
    public CouponClickEvent(Context context, int productId, List<Integer> batchIds, CouponModel couponModel,
                            String activityId, List<ProductCouponData.DataBean> coupons, RvCouponAdapter adapter) {
        this.couponModel = couponModel;
        this.activityId = activityId;
        this.coupons = coupons;
        this.adapter = adapter;
    }

    @Override
    public void onGetCouponClick(int position) {
        // A null list or an out-of-range position, for example one from a list that has since
        // shrunk, returns without sending any request.
        if (coupons == null || position < 0 || position >= coupons.size()) {
            return;
        }
        final ProductCouponData.DataBean coupon = coupons.get(position);
        // The model takes the template id as a string, so the int is converted here.
        couponModel.claimCoupon(String.valueOf(coupon.templateId), activityId,
                new ResultCallback2<ProductBindCouponData>() {
                    @Override
                    public void onSuccess(ProductBindCouponData data) {
                        // A reply can arrive here but still report failure; that case goes through
                        // onFailure so both paths show the same kind of toast.
                        if (data != null && data.isSuccess()) {
                            coupon.canBind = false;
                            adapter.notifyDataSetChanged();
                            ToastManager.getInstance().showToastCenter("领取成功");
                        } else {
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(ProductBindCouponData data) {
                        // Falls back to the fixed text when the reply is null or carries an empty
                        // message.
                        String msg = data == null || TextUtils.isEmpty(data.msg) ? "领取失败" : data.msg;
                        ToastManager.getInstance().showToastCenter(msg);
                    }
                });
    }
}
