/*
 * Maps the fixed integer positions 1 to 10 onto skin slots and turns server navigation entries
 * into Skin objects. setNavDataList walks the incoming list and looks up each entry's pos through
 * getSkinType. For each match it builds a Skin from the constant's index and label plus the
 * entry's nicon and hicon. Entries that are null, or whose pos matches no constant, are dropped.
 */
package com.lorrorex.courser.database.greendao.bean;

import com.lorrorex.courser.bean.main.splash.NavData;

import java.util.ArrayList;
import java.util.List;

public enum SkinEnum {

    TAB1("tab1", 1, "底部tab1"),
    TAB2("tab2", 2, "底部tab2"),
    TAB3("tab3", 3, "底部tab3"),
    TAB4("tab4", 4, "底部tab4"),
    TAB_TEXT("tabText", 5, "底部tab文字"),
    PUSH_TEXT("pushText", 6, "推荐文字"),
    HEADBAR("headBar", 7, "顶部HeadBar"),
    MY_TOP_BG("myTopBg", 8, "我的页顶部背景图"),
    HOME_AD("homeAd", 9, "首页半屏广告"),
    FAST_TEXT_COLOR("fastTextColor", 10, "快捷入口文字颜色");

    String type;
    int index;
    /**
     * getName returns this label; the built-in name() still returns the constant identifier, such
     * as TAB1.
     */
    String name;//字段中文名

    SkinEnum(String type, int index, String name) {
        this.type = type;
        this.index = index;
        this.name = name;
    }

    /**
     * Linear scan over values(). It returns null when no constant has that index, for example 0 or
     * 11.
     */
    public static SkinEnum getSkinType(int type) {
        SkinEnum[] skinType = SkinEnum.values();
        for (SkinEnum skinEnum : skinType) {
            if (skinEnum.getIndex() == type) {
                return skinEnum;
            }
        }
        return null;
    }

    /**
     * 将服务器NavData变成SKin包
     */
    public static List<Skin> setNavDataList(List<NavData> skins) {
        // An empty input gives an empty list; a null input throws at the loop.
        List<Skin> skinList = new ArrayList<>();
        for (NavData skin : skins) {
            if (skin != null) {
                SkinEnum skinType = SkinEnum.getSkinType(skin.pos);
                if (skinType != null) {
                    // Parsing the decimal string gives the same value as widening the int, so
                    // HOME_AD, index 9, yields a Skin with id 9L and index 9.
                    skinList.add(new Skin(Long.parseLong(String.valueOf(skinType.getIndex())),
                            skinType.getName(),
                            skinType.getIndex(),
                            skin.nicon,
                            skin.hicon));
                }
            }
        }

        return skinList;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Each constant is one shared instance, so changing its index here changes what getSkinType
     * matches across the whole process.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

}
