/*
 * Extends BaseData with one list of GoodsInformation items under rpbd.
 */
package com.lorrorex.courser.bean.discover;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class HomeWatchLiveTimeCourse extends BaseData {
    public List<GoodsInformation> rpbd;
}
