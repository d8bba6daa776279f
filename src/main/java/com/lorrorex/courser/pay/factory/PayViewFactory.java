/*
 * Maps a PayMethod value to the matching PayChannel implementation, each built around the given
 * Activity; callers get null when the method is null or is not one of the four handled cases.
 */
package com.lorrorex.courser.pay.factory;

import android.app.Activity;

import com.lorrorex.courser.pay.view.PayChannel;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.alipay.AliPayView;
import com.lorrorex.courser.pay.view.h.WechatPay;
import com.lorrorex.courser.pay.view.jdpay.JdPayHandler;
import com.lorrorex.courser.pay.view.qqpay.QqPayView;

/**
 * View 工厂方法
 */
public class PayViewFactory {
	
	/**
	 * 根据支付方式，生成相应支付方式的入口
	 */
	public static PayChannel createPayView(PayMethod payMethod, Activity activity) {
		if(payMethod != null){
			switch (payMethod) {
			case AliPay:
			    return new AliPayView(activity);
			case WxPay:
				return new WechatPay(activity);
			case QQWallet:
				return new QqPayView(activity);
			case JdPay:
				return new JdPayHandler(activity);
			}
		}

		// Reached for a null method and for any unhandled method, so callers must check for null.
		return null;
	}
	
}
