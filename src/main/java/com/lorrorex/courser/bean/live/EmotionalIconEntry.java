/*
 * One emoji icon as mapped by Gson, plus a helper that wraps its name in arrow markers. The
 * constructor sets only name, path and id, leaving group, staticUrl and type null.
 */
package com.lorrorex.courser.bean.live;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class EmotionalIconEntry {
    @SerializedName("id")
    public String id;
    @SerializedName("group")
    public String group;
    /**
     * The JSON key url is stored in assetPath, and name in iconName.
     */
    @SerializedName("url")
    public String assetPath;
    @SerializedName("name")
    public String iconName;
    @SerializedName("staticUrl")
    public String staticUrl;
    @SerializedName("type")
    @EmojiIconType
    public String type;

    public EmotionalIconEntry(String iconName, String assetPath, String id) {
        this.iconName = iconName;
        this.assetPath = assetPath;
        this.id = id;
    }

    /**
     * For example, iconName "smile" gives "→smile←" and a null name gives "". Only %s is used, so
     * the locale never changes the text.
     */
    public String getEmotionCode() {
        if (iconName != null) {
            return String.format(Locale.getDefault(), "→%s←", iconName);
        }
        return "";
    }
}
