package com.lorrorex.courser.model.contact;

import com.lorrorex.courser.bean.my.UserAddressInfo;

/** An address of the address list (the same list the pay screens read as UserAddressInfo). */
public class MyAddressInfo extends UserAddressInfo {
    private boolean detault;
    public long address_id;

    public boolean isDetault() {
        return detault;
    }
}
