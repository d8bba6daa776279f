/*
 * Describes one entry of the mine page as three ints: a title, an icon and an item type drawn from
 * the MineItemType constants. The constructor sets all three, and setters allow changing them
 * afterwards.
 */
package com.lorrorex.courser.bean.my;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 我的-页面的item数据封装
 */
public class MineItemData {
    /**
     * 我的主页item的不同类型
     */
    @MineItemType
    private int itemType;

    /**
     * Arguments come in the order title, icon, itemType, which differs from the field declaration
     * order; swapping two ints still compiles, so the argument order must be checked by hand.
     */
    public MineItemData(int title, int icon, int itemType) {
        this.title = title;
        this.icon = icon;
        this.itemType = itemType;
    }

    /**
     * 每种类型的标题
     */
    private int title;

    /**
     * 每种类型的icon
     */
    private int icon;

    @MineItemType
    public int getItemType() {
        return itemType;
    }

    /**
     * The annotation only documents the allowed values; any int, such as 0 or 13, is accepted and
     * stored.
     */
    public void setItemType(@MineItemType int itemType) {
        this.itemType = itemType;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * CLASS retention keeps the annotation in class files but not at run time; it declares no
     * elements, only the twelve int constants 1 to 12.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface MineItemType {
        /**
         * 购物卡
         */
        int SHOP_CARD = 1;
        /**
         * 我的订单
         */
        int ORDER = 2;
        /**
         * 我的优惠券
         */
        int COUPON = 3;
        /**
         * 连续订单
         */
        int CONTINUOUS = 4;
        /**
         * 绑定手机
         */
        int ACCOUNT = 5;
        /**
         * 兑换卡密
         */
        int EXCHANGE_CARD = 6;
        /**
         * 附近自习室
         */
        int NEARBY_STUDY_CENTER = 7;
        /**
         * 帮助投诉
         */
        int HELP = 8;
        /**
         * 家长管控
         */
        int PARENT_REGULATE = 9;
        /**
         * 关注名仕
         */
        int ATTENTION_TEACHER = 10;
        /**
         * 金币
         */
        int GOLD = 11;
        /**
         * 缓存中心
         */
        int CACHE = 12;
    }
}
