/*
 * Holds the font list response. FontData splits fonts into exchanged and not-exchanged lists, and
 * transformData flattens them into one list for a multi-type adapter. Each Font's itemType tells
 * rows apart: EXCHANGED, NO_EXCHANGED, or TITLE for a header row built in code. Font also reads
 * and writes its in-use state through the int isUsed.
 */
package com.lorrorex.courser.bean.threescreen;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.im.model.LXIMColorFont;

import java.util.ArrayList;
import java.util.List;

public class FontResponse extends BaseDataV2<FontResponse.FontData> {
    public static class Font {

        /**
         * Id that isDefaultFont compares against. The comparison is called on this constant, so a
         * null fontId gives false rather than an exception.
         */
        public static final String DEFAULT_ID = "default_font";
        /**
         * 标题
         */
        public static final int TITLE = 0;
        /**
         * 已兑换
         */
        public static final int EXCHANGED = 1;
        /**
         * 未兑换
         */

        public static final int NO_EXCHANGED = 2;
        @SerializedName("fontId")
        public String fontId;
        @SerializedName("isUsed")
        public int isUsed;
        @SerializedName("showName")
        public String showName;
        @SerializedName("fontName")
        public String fontName;
        @LXIMColorFont.ColorType
        public String colorType;
        @SerializedName("startColorValue")
        public String startColorValue;
        @SerializedName("endColorValue")
        public String endColorValue;
        @SerializedName("gradientType")
        public String gradientType;
        @SerializedName("itemType")
        public int itemType;
        public String titleColor;

        /**
         * 通过多类型适配 itemType区分 真实字体，因此补个假字体
         */
        public Font(String showName, int itemType) {
            this.showName = showName;
            this.itemType = itemType;
        }

        public Font() {

        }

        public boolean isDefaultFont() {
            return DEFAULT_ID.equals(fontId);
        }

        public boolean isHorizontalGradient() {
            return "horizontal".equals(gradientType);
        }

        /**
         * Only 1 counts as in use. setChecked writes 1 or 0, so any other stored value, such as 2,
         * reads as not in use.
         */
        public boolean isUsing() {
            return isUsed == 1;
        }

        public void setChecked(boolean check) {
            isUsed = check ? 1 : 0;
        }
    }

    public static class FontData {
        @SerializedName("exchangeList")
        public List<Font> exchangeList;
        @SerializedName("noExchangeList")
        public List<Font> noExchangeList;

        /**
         * Sets itemType in place on every font in both source lists, then returns a new list
         * holding those same objects. Example: 2 exchanged and 3 not-exchanged fonts give 6 rows:
         * 2 EXCHANGED, one TITLE row named 未兑换, then 3 NO_EXCHANGED. The title row is added only
         * when the second list is non-empty. Null or empty lists add nothing, so if both are empty
         * the result is an empty list.
         */
        public List<Font> transformData() {
            List<Font> result = new ArrayList<>();
            if (exchangeList != null && exchangeList.size() > 0) {
                for (int i = 0; i < exchangeList.size(); i++) {
                    exchangeList.get(i).itemType = Font.EXCHANGED;
                }
                result.addAll(exchangeList);

            }
            if (noExchangeList != null && noExchangeList.size() > 0) {
                Font font = new Font();
                font.itemType = Font.TITLE;
                font.showName = "未兑换";
                font.titleColor = "#131313";
                result.add(font);
                for (int i = 0; i < noExchangeList.size(); i++) {
                    noExchangeList.get(i).itemType = Font.NO_EXCHANGED;
                }
                result.addAll(noExchangeList);

            }
            return result;
        }
    }
}
