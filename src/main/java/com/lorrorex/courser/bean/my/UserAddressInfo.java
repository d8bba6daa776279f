/*
 * Holds one address record: strings, long ids and times, int codes, and an isdf boolean defaulting
 * to false.
 */
package com.lorrorex.courser.bean.my;

public class UserAddressInfo {
    public String cnge;
    public String ptmb;
    public String cin;
    public String addt;
    public long aid;
    public String psmb;
    public int cicd;
    public long tsct;
    public int mdmk;
    public boolean isdf;
}
