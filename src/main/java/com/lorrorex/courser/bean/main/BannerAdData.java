/*
 * Extends BaseData with a list of BannerAdBodyBean under rpbd, returned by getRpbd.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class BannerAdData extends BaseData {
    private List<BannerAdBodyBean> rpbd;

    public List<BannerAdBodyBean> getRpbd() {
        return rpbd;
    }
}
