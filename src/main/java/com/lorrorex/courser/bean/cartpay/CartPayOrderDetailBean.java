/*
 * Holds nested order data as a tree rooted at rpbd, and the nested classes below hang off one
 * another through fields. An OrderDetailResponse holds activity groups, order details and payment
 * channels. Each CartOrderGroup carries its activity, coupon and product list; each product links
 * to an activity summary, which links to the down-price and buy-send parts. Order details link to
 * the express block and the price breakdown. Amounts are stored as long and counts as int. Every
 * nested class except ShowExpressRecord is an inner class, so code that builds one directly needs
 * an enclosing CartPayOrderDetailBean instance.
 */
package com.lorrorex.courser.bean.cartpay;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;

import java.util.List;

/**
 * 确认订单页面
 */

public class CartPayOrderDetailBean extends BaseData {

    public OrderDetailResponse rpbd;


    public class ShowPrice {
        //税费信息
        public long feb;//税费

        public long fec;//明细课程费用-原价（债务性质）

        public long fef;//明细课程费用-原价 （权益性质）

        public long fep;//活动优惠金额

        public long fet;//运费

        public long specialCouponPart;//教材券可用降价
    }

    public class DownPriceShow {
        public long pri;//购书降价金额
    }

    public class BuySendShow {
        public boolean nex;//是否为交付商品
    }

    public class ActivitySummaryShow {
        public BuySendShow bse;//购书返券

        public DownPriceShow dpr;//购书降价

        public String gid;//活动ID

        public String nam;//活动名称
    }

    public class ShowExpress {
        public String add;//用户地址

        public String cin;
        public String dic;
        public String nam; //用户名
        public String not;
        public String pap;
        public String pho;//手机号
        public List<ShowExpressRecord> recordList;
        public List<ShowExpressRecord> res;
    }

    /**
     * Static nested, unlike its siblings, so it can be created without an outer instance; both
     * ShowExpress lists hold this type.
     */
    public static class ShowExpressRecord {
        public String checkUrl;
        public String exc;
        public String expressNo;
    }

    public class CartActivityRequest {
        public String acn;//行为
        public long aid;//行为id.活动id，变现条id，专区id
        public long disamt;// 如果行为为满减满送时为活动总优惠金额，如果为捆绑式购时则为优惠券券ID
    }

    public class CartOrderGroup {
        public CartActivityRequest acr; //活动信息

        public OrderCoupon ocp;//优惠券信息

        public List<ProductionShow> prs;
    }

    public class PayChannelShow {
        public String showName;//支付名称
        public String tip;//提示 支付描述

        public String typ;//支付类型
    }

    public class OrderDetailShow {
        public long crt;//订单创建时间(时间戳)
        public boolean ctf;// 是否拦截(虚拟商品)
        public String cut;//订单创建时间
        public long dis;//优惠金额
        public ShowExpress exp;
        public int mrc;//订单商品总数量
        public long oid;//订单ID
        public long opy;//支付时间(时间戳)
        public String ors;//订单编号
        public long pat;//实付金额
        public long pet;//订单总价

        public ShowPrice pri;//订单 支付明细信息
    }

    /**
     * Root payload type: cogs holds one CartOrderGroup per group, and pch holds the payment
     * channels shown for choice.
     */
    public class OrderDetailResponse {
        public String aliNoticeDescription;
        public String aliNoticeTitle;
        public String cam; //优惠储蓄金额文本
        public boolean cap;

        public List<CartOrderGroup> cogs; //订单活动组
        public long cti;//收货地址ID
        public String noticeUrl;
        public OrderDetailShow ode;//订单信息
        public List<PayChannelShow> pch;

        public List<String> specialCouponList;
        public String tip;
        public int useAli;
    }

    public class OrderCoupon {
        public String cna; //优惠券名字
        public String coi;
        public String cst; //优惠券使用范围
        public long pri; //优惠券金额
        public String ctn; //教材优惠券确认页-自动使用
        public boolean showFaceValue;
    }

    public class ProductionShow {
        public ActivitySummaryShow act;//活动信息
        public int cou;//商品数量
        public List<OrderCourseLiveTimeResponses> courseLiveTimeResponses;//课程时间列表
        public String cut;
        /**
         * Here mrc is a product-type code, whereas OrderDetailShow.mrc is a quantity; the same
         * name carries different meanings in the two classes.
         */
        public int mrc;//商品类型  0--live 1--recorded
        public String nam; //名字
        public long pid;//商品ID
        public long pri;//应付价格
        public String pve;//老师
    }


}
