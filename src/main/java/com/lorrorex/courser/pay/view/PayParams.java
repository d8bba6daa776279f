/*
 * Declares an empty base type for the argument of PayChannel.pay.
 */
package com.lorrorex.courser.pay.view;

public class PayParams {

}
