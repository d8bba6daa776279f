/*
 * Groups product values in public mutable fields with no methods; the two lists reuse types from
 * other packages and stay null until assigned.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;

import java.util.List;

public class ProductBean {
    public long id;
    public String nam;
    public String cut;
    public long pri;
    public List<NewGoodsInformation.LabelBean> sub;
    public List<OrderCourseLiveTimeResponses> courseLiveTimeResponses;
    public int cot;
}
