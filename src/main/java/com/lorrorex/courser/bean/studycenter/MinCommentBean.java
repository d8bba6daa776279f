package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class MinCommentBean extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public RpbdBean.StaBean sta;
        public String con;
        public int lev;
        public String tag;
        public String ano;

        public static class StaBean {
        }
    }
}
