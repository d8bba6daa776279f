package com.lorrorex.courser.bean.my.coupons;

/**
 * Row model for the my-coupons list. itemIsOpen is row expansion state and starts false.
 */
public class CotData {//我的优惠券列表

    public String couponStatus; // "(String) 【必有】优惠券状态,类型：1：有效 2：无效 3：失效",
    public String couponName; // "(String) 【必有】优惠券名称",
    public String couponNumber; // "(String) 【必有】优惠券号码",
    public String couponInstruction; // "(String) 【必有】优惠券说明",
    public boolean showFaceValue; // "(Boolean) 【必有】是否显示面值",
    /**
     * Amount in fen, so 1999 means 19.99. It stays 0 when not returned.
     */
    public long couponFaceValue = 0;// "(long) 【选有】现金面值（新增）单位：分，单独返回，且此字段显示到前端，特殊需求（遇到非00结尾的字段）",
    public long couponEnableTime; // "(long) 【可能为空】券的开始时间",
    public long couponDisableTime; // "(long) 【可能为空】券结束时间",
    public boolean itemIsOpen; //item的展开状态是否打开

}
