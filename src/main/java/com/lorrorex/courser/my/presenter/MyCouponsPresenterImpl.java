package com.lorrorex.courser.my.presenter;

import com.lorrorex.courser.my.view.MyCouponsFragmentManager;

public class MyCouponsPresenterImpl {

    public MyCouponsPresenterImpl(MyCouponsFragmentManager arg0) {
    }

    public MyCouponsPresenterImpl() {
    }
}
