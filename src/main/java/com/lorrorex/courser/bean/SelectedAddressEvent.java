/*
 * Wraps one MyAddressInfo in a public field, which is null until assigned.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.courser.model.contact.MyAddressInfo;

public class SelectedAddressEvent {
    public MyAddressInfo addressInfo;
}
