package com.lorrorex.courser.bean.pay;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class ChooseCouponsListData extends BaseDataV2<ChooseCouponsListData.Data> {

    public class Data{
        public List<Cot> coupons;
        public boolean canUse;//是否能使用
        public String cannotUseMsg;//不能使用的理由
    }

    /**
     * Same coupon fields as CotData plus selection state, but a separate inner type, so converting
     * needs a field copy. chooseState and itemIsOpen start false.
     */
    public class Cot{
        public String couponStatus; // "(String) 【必有】优惠券状态,类型：1：有效 2：无效 3：失效",
        public String couponName; // "(String) 【必有】优惠券名称",
        public String couponNumber; // "(String) 【必有】优惠券号码",
        public String couponInstruction; // "(String) 【必有】优惠券说明",
        public boolean showFaceValue; // "(Boolean) 【必有】是否显示面值",
        public long couponFaceValue;// "(long) 【选有】现金面值（新增）单位：分，单独返回，且此字段显示到前端，特殊需求（遇到非00结尾的字段）",
        public long couponEnableTime; // "(long) 【可能为空】券的开始时间",
        public long couponDisableTime; // "(long) 【可能为空】券结束时间",
        public boolean itemIsOpen; //item的展开状态是否打开
        private boolean canBind;
        public boolean chooseState; //item是否被选中
    }
}
