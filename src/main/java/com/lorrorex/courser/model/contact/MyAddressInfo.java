package com.lorrorex.courser.model.contact;

public class MyAddressInfo {
    private boolean detault;
    public String address_id;

    public boolean isDetault() {
        return detault;
    }
}
