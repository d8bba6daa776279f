/*
 * Marks an int as one of four logistics status codes, 0 to 3; it is kept only in source and
 * documents parameters such as the mapper's status argument.
 */
package com.lorrorex.courser.logistics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogisticsStatus {
    /**
     * 已取消
     */
    int CANCELED = 0;

    /**
     * 等待发货
     */
    int WAITING_SHIPMENT = 1;

    /**
     * 等待收货
     */
    int WAITING_RECEIPT = 2;

    /**
     * 已签收
     */
    int SIGNED = 3;

}
