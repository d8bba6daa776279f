/*
 * Callback that receives a payment result as a single string.
 */
package com.lorrorex.courser.pay.factory;

public interface PayResultListener {

	void onResult(String result);

}
