/*
 * Reply of a finished payment: status, error text, real video id, balance.
 */
package com.lorrorex.courser.model.contact;

public class PayFinishData {
    public int status;
    public String error_info;
    public String real_video_id;
    public int balance;
}
