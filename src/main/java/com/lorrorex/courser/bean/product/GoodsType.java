/*
 * Enum of goods kinds. Each constant holds the lowercase string that parse matches and that
 * value() returns.
 */
package com.lorrorex.courser.bean.product;

import androidx.annotation.Nullable;

/**
 * 商品类型枚举
 */
public enum  GoodsType {
    LIVE_GOOD("live_good"),
    VIDEO_GOOD("video_good"),
    LESSON("lesson"),
    MULTI_LESSON("multi_lesson"),
    COURSE("course"),
    COMPOSITE_GOODS("composite_goods"),
    PHYSICAL_GOODS("physical_goods"),
    OFFLINE_SITE("offline_site");
    private String value;

    GoodsType(final String value) {
        this.value = value;
    }

    /**
     * Returns null instead of throwing for null or unrecognised input, so callers must handle a
     * null result.
     */
    @Nullable
    public static GoodsType parse(String value) {
        if (value == null) {
            return null;
        }
        // Lowercasing first lets Live_Good and LIVE_GOOD both map to LIVE_GOOD. Spaces are not
        // trimmed, so " lesson" falls to the default branch and gives null.
        switch (value.toLowerCase()) {
            case "live_good":
                return LIVE_GOOD;
            case "video_good":
                return VIDEO_GOOD;
            case "lesson":
                return LESSON;
            case "multi_lesson":
                return MULTI_LESSON;
            case "course":
                return COURSE;
            case "composite_goods":
                return COMPOSITE_GOODS;
            case "physical_goods":
                return PHYSICAL_GOODS;
            case "offline_site":
                return OFFLINE_SITE;
            default:
                return null;
        }
    }
    public String value(){
        return value;
    }
}
