/*
 * Holds two display strings, an opening date and a live time span.
 */
package com.lorrorex.courser.bean.pay.order;

public class OrderCourseLiveTimeResponses {
    public String openingDateStr;
    public String liveTimeQuantum;
}
