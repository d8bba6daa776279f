/*
 * Carries a user's chat level and text style, and cleans values on read rather than on write.
 * Setters store raw input and return this for chaining. The color getters drop a leading '#', and
 * getFontId substitutes a default name when none is stored.
 */
package com.lorrorex.courser.bean.chat;

import android.text.TextUtils;

/**
 * desc 回答带出用户的等级
 */
public class UserChatPrivilege {
    private String colorType;
    private String endColorValue;
    private String fontId;
    private String gradientType;
    private int level;
    private String levelName;
    private String startColorValue;

    public String getColorType() {
        return colorType;
    }

    public String getEndColorValue() {
        // Strips '#' only when the value is longer than one character: "#ff093c" becomes "ff093c",
        // while "#", "" and null come back unchanged.
        if(!TextUtils.isEmpty(endColorValue) && endColorValue.length() > 1 && endColorValue.startsWith("#")){
            return endColorValue.substring(1);
        }
        return endColorValue;
    }

    public String getFontId() {
        // TextUtils.isEmpty is true for both null and "", so either one yields "default_font".
        if(TextUtils.isEmpty(fontId)){
            return "default_font";
        }
        return fontId;
    }

    public String getGradientType() {
        return gradientType;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getStartColorValue() {
        // Same trimming as getEndColorValue. The stored field keeps its '#', so reading twice
        // gives the same result.
        if(!TextUtils.isEmpty(startColorValue) && startColorValue.length() > 1 && startColorValue.startsWith("#")){
            return startColorValue.substring(1);
        }
        return startColorValue;
    }

    public UserChatPrivilege setColorType(String colorType) {
        this.colorType = colorType;
        return this;
    }

    public UserChatPrivilege setEndColorValue(String endColorValue) {
        this.endColorValue = endColorValue;
        return this;
    }

    public UserChatPrivilege setFontId(String fontId) {
        this.fontId = fontId;
        return this;
    }

    public UserChatPrivilege setGradientType(String gradientType) {
        this.gradientType = gradientType;
        return this;
    }

    public UserChatPrivilege setLevel(int level) {
        this.level = level;
        return this;
    }

    public UserChatPrivilege setLevelName(String levelName) {
        this.levelName = levelName;
        return this;
    }

    public UserChatPrivilege setStartColorValue(String startColorValue) {
        this.startColorValue = startColorValue;
        return this;
    }
}
