/*
 * Declares an empty class with no fields or methods.
 */
package com.lorrorex.courser.pay.view;

public class PayRequest {

}
