/*
 * Serializable goods record parsed from JSON, made mostly of short-keyed raw fields with a few
 * derived checks. isCollect and isShowStartTime turn the iclt int and the timeShowType string into
 * booleans, and LessonOpenTimeBean builds its label from openTimeDisplay. toString prints
 * goodsType under the label cateid. It leaves out goodsTitle, lage and every field declared after
 * tftls.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {
    public List<String> lasb;              //老师本人
    public String title;                   //商品标题
    public String goodsTitle;              // subtitle shown under the title
    public int iclt;                       //是否被收藏 收藏:1 未收藏:0
    public String ptdil;                   // 商品描述
    public List<DiustBean> diust;          //封面图片集合
    public List<BiustBean> biust;          //老师人像照
    public String gdtp;                    // 商品类型
    public int slct;                       // 商品封面展示类型
    public boolean isiv;                   //商品是否有试听
    public int invt;                       //商品是否展示
    public String goodsType;               //商品分类
    public List<String> lage;              // labels shown on the goods
    public int prid;                       //最小包装商品id
    public String gdvd;                    //商品详情dil文件
    public int ibty;                       //课程类型
    public String tip;                     //商品属性[描述]
    public String spul;                    //商品分享链接
    public int potm;                       //播放时长
    public int price;                      //商品实际报名金额
    public boolean canBuyOnly;             //只能购买
    public int tstat;                      //课程状态
    public long tstm;                      // 开课时间
    public long tedm;                      // 结束时间
    public int tftl;                       // 总课节数
    public long lvstm;                     // 直播开课时间
    public long lvetm;                     // 直播课结束时间
    public int tftls;                      // 已更新课节数
    /**
     * Starts as false, and the two strings below start empty, so a freshly constructed object has
     * non-null values there.
     */
    public boolean showCountdown = false;  //是否显示倒计时控件
    public long lessonId;
    public LessonOpenTimeBean lessonOpenTime;
    public String timeShowType = "";     // lessonOpenTime：显示课程开课时间
    public String lessonType = "";       // 课程类型
    public int showCourseOutline;        //是否展示课纲
    /**
     * Meant to hold one of the CommentShowMode constants 0, 1 or 2. The annotation is not kept at
     * runtime, and this class does not check the range.
     */
    @CommentShowMode
    public int commentShowMode;          //评论显示方式

    /**
     * ProductSaleModeType marks the values this string is meant to take, but nothing here enforces
     * them.
     */
    @SerializedName("saleModeType")
    @ProductSaleModeType
    public String saleModeType;     // 销售方式

    /**
     * An int rather than a boolean, read from the key isAiVod.
     */
    @SerializedName("isAiVod")
    public int isAiVod;     // 是否AI点播




    /**
     * Only the value 1 counts as collected; 0 and any other number read as not collected.
     */
    public boolean isCollect() {
        return iclt == 1;
    }

    /**
     * Calls equals on the constant, so a null timeShowType gives false instead of throwing. Only
     * the exact, case-sensitive value lessonOpenTime gives true.
     */
    public boolean isShowStartTime() {
        return "lessonOpenTime".equals(timeShowType);
    }

    /**
     * A static nested class, unlike DiustBean and BiustBean, so it can be created without a
     * GoodsInfo instance.
     */
    public static class LessonOpenTimeBean {
        public long lessonOpenTimeFrom;
        public long lessonOpenTimeTo;
        public String openTimeDisplay = "";

        /**
         * Adds a fixed label in front of openTimeDisplay. With the default empty string the result
         * is just the label, and a null value prints as the word null.
         */
        public String getText() {
            return "开课时间：" + openTimeDisplay;
        }
    }

    /**
     * A non-static inner class, so each instance refers to its enclosing GoodsInfo, and Java
     * serialization of it also writes that outer object.
     */
    public class DiustBean implements Serializable {
        public String url;
        public int height;
        public int weight;
    }

    public class BiustBean implements Serializable {
        public String url;
        public int height;
        public int weight;
    }

    /**
     * The diust and biust lists print through their elements, and DiustBean and BiustBean declare
     * no toString, so each element shows as its class name and hash code.
     */
    @Override
    public String toString() {
        return "GoodsInfo{" +
                "lasb=" + lasb +
                ", title='" + title + '\'' +
                ", iclt=" + iclt +
                ", ptdil='" + ptdil + '\'' +
                ", diust=" + diust +
                ", biust=" + biust +
                ", gdtp=" + gdtp +
                ", slct=" + slct +
                ", isiv=" + isiv +
                ", invt=" + invt +
                ", cateid='" + goodsType + '\'' +
                ", prid=" + prid +
                ", gdvd='" + gdvd + '\'' +
                ", ibty=" + ibty +
                ", tip='" + tip + '\'' +
                ", spul='" + spul + '\'' +
                ", potm=" + potm +
                ", price=" + price +
                ", canBuyOnly=" + canBuyOnly +
                ", tstat=" + tstat +
                ", tstm=" + tstm +
                ", tedm=" + tedm +
                ", tftl=" + tftl +
                ", lvstm=" + lvstm +
                ", lvetm=" + lvetm +
                ", tftls=" + tftls +
                '}';
    }
}
