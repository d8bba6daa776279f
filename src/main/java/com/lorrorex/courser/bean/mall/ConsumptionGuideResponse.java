package com.lorrorex.courser.bean.mall;

public class ConsumptionGuideResponse extends LoadMoreResponse {
}
