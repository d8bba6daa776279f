/*
 * Extends BaseData with a rpbd of three int counters and a GoodsInformation list, the same shape
 * as SystematicExplanationData's nested class.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class RapidIncreaseScoreData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int cur;
        public int siz;
        public int tot;
        public List<GoodsInformation> cot;
    }
}
