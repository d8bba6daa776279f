package com.lorrorex.courser.common.view.customedialog;

import android.content.Context;
import com.lorrorex.courser.bean.product.ProductCouponData;
import com.lorrorex.courser.mvp.impl.CouponModel;
import com.lorrorex.courser.product.adapter.RvCouponAdapter;
import java.util.List;

public class CouponClickEvent {

    public CouponClickEvent(Context arg0, int arg1, List<Integer> arg2, CouponModel arg3, String arg4, List<ProductCouponData.DataBean> arg5, RvCouponAdapter arg6) {
    }

    public CouponClickEvent() {
    }
}
