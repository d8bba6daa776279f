package com.lorrorex.courser.bean.mall;

import com.lorrorex.courser.bean.main.GoodsInformation;

/** A page of goods: the type argument tells Gson what the list holds. */
public class ConsumptionGuideResponse extends LoadMoreResponse<GoodsInformation> {
}
