/*
 * Holds one goods item as read from JSON: prices, stock, sale and live times, a teacher list, cart
 * and purchase flags, and many short-named fields taken as they are. getGoodType turns the raw
 * goodsType string into a GoodsType, splitting lessons into recorded or live goods by tctp.
 */
package com.lorrorex.courser.bean.main;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.courser.bean.product.GoodsType;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GoodsInformation {

    public static final String LESSON = "lesson";

    public static final String COURSE = "course";

    public static final String MULTI_LESSON = "multi_lesson";

    public static final String COMPOSITE_GOODS = "composite_goods";

    public static final String PHYSICAL_GOODS = "physical_goods";

    public String title;

    /**
     * timeShowType starts as an empty string, so this is false unless the value is exactly
     * "lessonOpenTime". A null gives false too.
     */
    public boolean isShowStartTime() {
        return "lessonOpenTime".equals(timeShowType);
    }

    /**
     * Annotation listing the string values for liveButtonStatus; with CLASS retention nothing
     * checks them at run time.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface LiveButtonStatus {
        String PLAY_BACK = "playback";
        String LIVING = "living";
        String LIVE_NOT_STARTED = "liveNotStarted";
        String LIVE_FINISHED = "liveFinished";
        String JOIN_LIVE_ROOM = "joinLiveRoom";
    }

    public long price;//商品价格

    public long mprice;//原价

    public String cover;//封面

    public int invt;//库存

    public int isrm;//是否售卖完成

    public String latp;//商品顶部title

    public int clfig;//商品角标

    public int crsct;//课程数量

    public long potm;//开卖时间

    public long tstm;//商品到期时间

    public long csid;//课程id

    public String topDateTitle;//时间标签标题

    public String goodsTitle;//商品标题/活动名称

    public long prid;

    public String actle;

    //录播/直播cell中的course 信息
    public long tsacen;
    public long tsacst;
    public int tsased;
    public int tsastt;
    public List<String> schoolNameList;
    public String timeShowType = "";//默认显示类型

    /**
     * The JSON key tsct fills the field named wcts.
     */
    @SerializedName("tsct")
    public long wcts;

    public int tstat;

    public long lvstm;

    public long lvetm;

    public long activityItemId;

    /**
     * The JSON key goodsType fills this raw string; callers get the parsed value through
     * getGoodType.
     */
    @SerializedName(value = "goodsType")
    public String goodType;

    public int gdtp;

    public String aslbe;

    public String recommendGoodsTitle;

    public List<String> catid;

    public List<String> lasb;

    public List<String> lage;

    public List<String> ladc;

    public int slct;

    public int cateid;

    public int priority;

    public boolean hasBuy;//是否已购买

    public boolean gift;//是否赠品

    public boolean inCart;//是否添加到购物车

    public long tslst;

    public long tslen;

    public int plct;

    public List<Teacher> tdal;

    public int lvsts;

    /**
     * The JSON key isiv fills isShowStock.
     */
    @SerializedName(value = "isiv")
    public boolean isShowStock;

    public long currPrice;

    public int actyrd;

    public int actyts;

    public int activityCount;//商品活动图标
    public String activityItemTitle; //活动商品标题
    public long productTotalPrice;  //将所有子商品价格相加
    public boolean showInventory;   //是否展示库存 （库存 > 0 展示）
    public int productChecked;      //选择数量

    public @LiveButtonStatus
    String liveButtonStatus;

    /**
     * The JSON key acpce fills activityPrice.
     */
    @SerializedName("acpce")
    public int activityPrice;//某个售卖页的virtualPrice.多个virtualPrice相加得到
    /**
     * Typed with the LessonOpenTimeBean from product.GoodsInfo, not the nested class of the same
     * name below, so JSON for this field does not fill that nested class.
     */
    public com.lorrorex.courser.bean.product.GoodsInfo.LessonOpenTimeBean lessonOpenTime;
    public long tedm;//结束时间
    public int tctp; //1录播2直播
    public boolean isVolid;
    public int tftl;
    //这款商品是不是历期的续费包？
    public boolean renewalGoods;

    public int tstcut;

    public int quantity;//数量

    /**
     * When GoodsType.parse gives null, the result is COURSE. A LESSON result is refined by tctp: 1
     * gives VIDEO_GOOD, 2 gives LIVE_GOOD, and any other value keeps LESSON. Every other parsed
     * type is returned unchanged.
     */
    public GoodsType getGoodType() {
        com.lorrorex.courser.bean.product.GoodsType type = GoodsType.parse(goodType);
        if (type != null) {
            if (com.lorrorex.courser.bean.product.GoodsType.LESSON.equals(type)) {
                if (tctp == 1) { //1录播2直播
                    type = com.lorrorex.courser.bean.product.GoodsType.VIDEO_GOOD;
                } else if (tctp == 2) {
                    type = com.lorrorex.courser.bean.product.GoodsType.LIVE_GOOD;
                }
            }
            return type;
        }
        return GoodsType.COURSE;
    }

    /**
     * A non-static inner class, so each Teacher holds a reference to a GoodsInformation.
     */
    public class Teacher implements Serializable {

        public int tid;     //老师ID
        public String tnme; //老师姓名
        public String tion;
    }

    /**
     * A separate class from the one used by the lessonOpenTime field; only code that names this
     * nested type uses it.
     */
    public static class LessonOpenTimeBean {

        public String openTimeDisplay = "";
        public long lessonOpenTimeFrom; //时间开始戳
        public long lessonOpenTimeTo; //时间结束戳

        /**
         * Prefixes a fixed label to openTimeDisplay. That field starts non-null, so the text never
         * shows null unless the field is set to null.
         */
        public String getText() {
            return "开课时间：" + openTimeDisplay;
        }
    }

}
