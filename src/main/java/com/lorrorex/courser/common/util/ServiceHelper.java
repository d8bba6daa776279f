package com.lorrorex.courser.common.util;

import android.content.Context;

/**
 * Online customer service.
 */
public final class ServiceHelper {

    private ServiceHelper() {
    }

    /** Opens the customer-service chat for a user (or visitor) id. */
    public static void openOnlineService(Context context, String partnerId) {
        AppUtils.startCustomerService(context, partnerId);
    }

    /** The id a visitor who is not logged in is known by (derived from the device). */
    public static String getVisitorId(Context context) {
        return AppUtils.getDeviceTag(context);
    }
}
