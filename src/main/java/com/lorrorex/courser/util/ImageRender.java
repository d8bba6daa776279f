package com.lorrorex.courser.util;

import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.MyAddressData;

public class ImageRender {
    private ModelBase<MyAddressData> instance;

    public ModelBase<MyAddressData> getInstance() {
        return instance;
    }

    private static final ImageRender INSTANCE = new ImageRender();

    public static ImageRender getInstance() {
        return INSTANCE;
    }
}
