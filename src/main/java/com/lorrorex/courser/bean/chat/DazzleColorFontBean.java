/*
 * Holds a styled-font description with plain getters and setters and no normalization. colorType
 * and gradientType are strings, so code must branch on them by comparing with "0" or "1", not with
 * ints. In the sample, color values carry no leading '#'.
 */
package com.lorrorex.courser.bean.chat;

/**
 * desc 炫彩字体
 */

public class DazzleColorFontBean {
    /**
     * colorType : 0 字体全0或者1, 0表示为单色字体 应取startColorValue属性   1表示渐变色 需取 startColorValue endColorValue
     * endColorValue : 6421d6
     * fontName : joker
     * gradientType : 0  0表示纵向渐变 1表示横向渐变
     * otherEffect : like
     * startColorValue : ff093c
     */

    private String colorType;
    /**
     * Null until set; unlike UserChatPrivilege, no '#' is stripped when this is read.
     */
    private String endColorValue;
    private String fontName;
    private String gradientType;
    private String otherEffect;
    private String startColorValue;

    public String getColorType() {
        return colorType;
    }

    public String getEndColorValue() {
        return endColorValue;
    }

    public String getFontName() {
        return fontName;
    }

    public String getGradientType() {
        return gradientType;
    }

    public String getOtherEffect() {
        return otherEffect;
    }

    public String getStartColorValue() {
        return startColorValue;
    }

    /**
     * Setters return void, unlike the chaining setters of UserChatPrivilege, and accept null.
     */
    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setEndColorValue(String endColorValue) {
        this.endColorValue = endColorValue;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setGradientType(String gradientType) {
        this.gradientType = gradientType;
    }

    public void setOtherEffect(String otherEffect) {
        this.otherEffect = otherEffect;
    }

    public void setStartColorValue(String startColorValue) {
        this.startColorValue = startColorValue;
    }
}
