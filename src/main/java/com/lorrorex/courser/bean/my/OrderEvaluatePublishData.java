package com.lorrorex.courser.bean.my;

public class OrderEvaluatePublishData {
}
