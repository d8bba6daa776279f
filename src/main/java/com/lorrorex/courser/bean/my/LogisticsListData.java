package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.my.coupons.CotData;
import java.util.List;

public class LogisticsListData extends BaseDataV2<LogisticsListData.DataBean> {

    public static class DataBean {
        private List<CotData> content;

        public List<CotData> getContent() {
            return content;
        }
    }
}
