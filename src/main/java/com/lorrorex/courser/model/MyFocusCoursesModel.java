package com.lorrorex.courser.model;

import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.MyAddressData;

public class MyFocusCoursesModel {
    private ModelBase<MyAddressData> instance;

    public ModelBase<MyAddressData> getInstance() {
        return instance;
    }

    // TODO-GEN method reset static=False args=[] ret=None
}
