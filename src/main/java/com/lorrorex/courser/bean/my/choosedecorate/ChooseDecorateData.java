package com.lorrorex.courser.bean.my.choosedecorate;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class ChooseDecorateData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public List<Object> decorateShowList;
        public DecorateData decorateShow;
    }
}
