/*
 * Carries the outcome of a payment attempt as a message whose fields are filled only by one of
 * three build overloads and read through getters, with no setters. Each overload fills a different
 * subset, so a getter returns null for any field its overload skipped. Unlike its sibling events
 * it does not extend BaseEvent and has no eventKey.
 */
package com.lorrorex.courser.eventbus.pay;

import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayRequest;
import com.lorrorex.courser.pay.view.PayResultCode;

/**
 * 支付结果事件
 */
public class OnPayResponseEvent {
    private PayRequest resultData;
    private PayResultCode resultType;
    private PayMethod payType;
    private String payID;

    private String resultInfo;

    /**
     * The only overload that sets resultData; resultInfo stays null here.
     */
    public static OnPayResponseEvent build(PayRequest resultData, PayResultCode resultType, PayMethod payType, String PayID) {
        OnPayResponseEvent event = new OnPayResponseEvent();
        event.resultData = resultData;
        event.resultType = resultType;
        event.payType = payType;
        event.payID = PayID;
        return event;
    }

    /**
     * Minimal form with only the result code and method, so getResultData, getPayID and
     * getResultInfo return null.
     */
    public static OnPayResponseEvent build(PayResultCode resultType, PayMethod payType) {
        OnPayResponseEvent event = new OnPayResponseEvent();
        event.resultType = resultType;
        event.payType = payType;
        return event;
    }

    /**
     * The oid argument is stored in resultInfo, so receivers read it through getResultInfo;
     * resultData stays null.
     */
    public static OnPayResponseEvent build(PayResultCode resultType, PayMethod payType, String oid, String payID) {
        OnPayResponseEvent event = new OnPayResponseEvent();
        event.resultType = resultType;
        event.payType = payType;
        event.resultInfo = oid;
        event.payID = payID;
        return event;
    }

    public String getPayID() {
        return payID;
    }

    public PayMethod getPayType() {
        return payType;
    }

    public PayRequest getResultData() {
        return resultData;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public PayResultCode getResultType() {
        return resultType;
    }
}
