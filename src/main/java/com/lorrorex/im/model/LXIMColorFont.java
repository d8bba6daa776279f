/*
 * Describes a text color style for Gson: a color type (pure or gradient), a font id, a gradient
 * type and two color values, where the start value doubles as the pure color. Color getters
 * normalize values to a leading "#" on read, while setters and Gson store them raw.
 */
package com.lorrorex.im.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LXIMColorFont {
    @SerializedName("colorType")
    private @LXIMColorFont.ColorType
    String colorType;// 色彩类型  "pure" or "gradient"
    @SerializedName("fontId")
    private String fontId;// 字体 id
    @SerializedName("gradientType")
    private String gradientType;// 渐变色类型
    @SerializedName("startColorValue")
    private String startColorValue;// 第一段渐变色值//纯色值
    @SerializedName("endColorValue")
    private String endColorValue;// 第二段渐变色值

    /**
     * Leaves colorType and fontId null; the no-argument constructor below leaves every field null.
     */
    public LXIMColorFont(String gradientType, String startColorValue, String endColorValue) {
        this.gradientType = gradientType;
        this.startColorValue = startColorValue;
        this.endColorValue = endColorValue;
    }

    public LXIMColorFont() {
    }

    public @LXIMColorFont.ColorType
    String getColorType() {
        return colorType;
    }

    /**
     * Prefixes "#" only when the value is non-empty and lacks one, so "FF0000" returns "#FF0000".
     * Null and empty values come back unchanged, and the field itself is never modified.
     */
    public String getEndColorValue() {
        if (!TextUtils.isEmpty(endColorValue) && !endColorValue.startsWith("#")) {
            return "#" + endColorValue;
        }
        return endColorValue;
    }

    public String getFontId() {
        return fontId;
    }

    public String getGradientType() {
        return gradientType;
    }

    public String getStartColorValue() {
        if (!TextUtils.isEmpty(startColorValue) && !startColorValue.startsWith("#")) {
            return "#" + startColorValue;
        }
        return startColorValue;
    }

    public void setColorType(@LXIMColorFont.ColorType String colorType) {
        this.colorType = colorType;
    }

    public void setEndColorValue(String endColorValue) {
        this.endColorValue = endColorValue;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public void setGradientType(String gradientType) {
        this.gradientType = gradientType;
    }

    public void setStartColorValue(String startColorValue) {
        this.startColorValue = startColorValue;
    }


    /**
     * The annotation only marks the allowed strings; nothing in this class checks that colorType
     * holds one of them.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ColorType {
        /**
         * 纯色
         */
        String PURE = "pure";
        /**
         * 渐变色
         */
        String GRADIENT = "gradient";

    }
}
