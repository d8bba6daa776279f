package com.lorrorex.courser.model;

import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.MyAddressData;

public class CourseDetailModel {
    private ModelBase<MyAddressData> instance;

    public ModelBase<MyAddressData> getInstance() {
        return instance;
    }
}
