package com.lorrorex.courser.eventbus.ad;

import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.eventbus.base.BaseEvent;

/**
 * 返回广告事件
 */
public class AdEvent extends BaseEvent {
    /**
     * Per instance, so every AdEvent reports the value passed to its own build call.
     */
    private boolean mIsHasTabAD;
    private AdBean mAdBean;

    public static AdEvent build(AdBean adBean, boolean isHasTabAD) {
        AdEvent adEvent = new AdEvent();
        adEvent.mAdBean = adBean;
        adEvent.mIsHasTabAD = isHasTabAD;
        return adEvent;
    }

    public AdBean getmAdBean() {
        return mAdBean;
    }

    public boolean isHasTabAD() {
        return mIsHasTabAD;
    }
}
