/*
 * Turns logistics status into UI resources. Free-text Chinese state labels become drawable icon
 * ids, and LogisticsStatus codes become display text. Both methods are static and keep no state.
 */
package com.lorrorex.courser.logistics;

import android.text.TextUtils;

import com.lorrorex.courser.R;

public class LogisticsStatusMapper {

    /**
     * 物流状态对应图标
     */
    public static int getStatusIcon(String stateText) {
        // Each label is matched by exact string equality; TextUtils.equals also accepts a null
        // stateText, which simply matches none of the labels.
        if (TextUtils.equals("运输中", stateText)) {
            return R.drawable.icon_logistics_transit;
        }

        if (TextUtils.equals("待收货", stateText)) {
            return R.drawable.icon_logistics_wait;
        }

        if (TextUtils.equals("已发货", stateText)) {
            return R.drawable.icon_logistics_sended;
        }

        if (TextUtils.equals("派送中", stateText)) {
            return R.drawable.icon_loginstics_delivery;
        }

        if (TextUtils.equals("已签收", stateText)) {
            return R.drawable.icon_logistics_signed;
        }

        if (TextUtils.equals("已揽件", stateText)) {
            return R.drawable.accepteditems;
        }

        // 0 comes back for any unknown or null label, and 0 is never a valid Android resource id.
        return 0;
    }

    /**
     * 物流状态对应描述
     */
    public static String getStatusText(@LogisticsStatus int status) {
        switch (status) {
            case LogisticsStatus.CANCELED:
                return "已取消";

            case LogisticsStatus.WAITING_SHIPMENT:
                return "等待发货";

            case LogisticsStatus.WAITING_RECEIPT:
                return "等待收货";

            case LogisticsStatus.SIGNED:
                return "已签收";

            default:
                break;
        }

        // Codes outside 0 to 3 fall through to an empty string rather than raising an error.
        return "";
    }

}
