package com.lorrorex.courser.model;

import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.MyAddressData;

public class GlobalData {
    private ModelBase<MyAddressData> instance;

    public ModelBase<MyAddressData> getInstance() {
        return instance;
    }

    private static final GlobalData INSTANCE = new GlobalData();

    public static GlobalData getInstance() {
        return INSTANCE;
    }
}
