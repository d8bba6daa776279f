package com.lorrorex.courser.my.contract;

public interface MyCouponsContract {

    public static class MyCouponsView {
    }

    public static class MyCouponsPresenter {

        // TODO-GEN method requestCoupons static=False args=['java.lang.String', 'int'] ret=None

        // TODO-GEN method requestMoreCoupons static=False args=['java.lang.String', 'int'] ret=None
    }
}
