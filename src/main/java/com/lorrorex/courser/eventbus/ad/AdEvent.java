package com.lorrorex.courser.eventbus.ad;

import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.eventbus.base.BaseEvent;

/**
 * 返回广告事件
 */
public class AdEvent extends BaseEvent {
    /**
     * Static, so every AdEvent reports the value passed to the most recent build call.
     */
    private static boolean mIsHasTabAD;
    private AdBean mAdBean;

    public static AdEvent build(AdBean adBean, boolean isHasTabAD) {
        AdEvent adEvent = new AdEvent();
        adEvent.mAdBean = adBean;
        mIsHasTabAD = isHasTabAD;
        return adEvent;
    }

    public AdBean getmAdBean() {
        return mAdBean;
    }

    public boolean isHasTabAD() {
        return mIsHasTabAD;
    }
}
