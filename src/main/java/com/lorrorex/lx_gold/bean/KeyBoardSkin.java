/*
 * Gson-mapped keyboard skin settings, mostly color strings and image references, with separate int
 * transparency percentages. Three getters turn these raw fields into view-ready groups: InputSkin,
 * EmotionBoardSkin and FontBoardSkin. getInputSkin folds four transparencies into their colors
 * through mergeColor, and the emotion and font boards share keyboardBackgroundImg. Each getter
 * builds a new object on every call, so changing a returned skin does not alter this one.
 */
package com.lorrorex.lx_gold.bean;

import com.google.gson.annotations.SerializedName;

public class KeyBoardSkin {

    @SerializedName("keyboardBackgroundImg")
    public String keyboardBackgroundImg;
    @SerializedName("inputBackgroundColor")
    public String inputBackgroundColor;
    /**
     * Transparency fields are percentages that mergeColor scales to the range 0 to 255; a missing
     * key leaves 0, which yields alpha 00.
     */
    @SerializedName("inputBackgroundColorTransparency")
    public int inputBackgroundColorTransparency;
    @SerializedName("wordNumberLimitBackgroundColor")
    public String wordNumberLimitBackgroundColor;
    @SerializedName("wordNumberLimitBackgroundColorTransparency")
    public int wordNumberLimitBackgroundColorTransparency;
    @SerializedName("inputSwitchBackgroundColor")
    public String inputSwitchBackgroundColor;
    @SerializedName("dazzleFontIconNormal")
    public String dazzleFontIconNormal;
    @SerializedName("dazzleFontIconSelect")
    public String dazzleFontIconSelect;
    @SerializedName("emojiIconNormal")
    public String emojiIconNormal;
    @SerializedName("emojiIconSelect")
    public String emojiIconSelect;
    @SerializedName("inputFont")
    public String inputFont;
    @SerializedName("noInputFont")
    public String noInputFont;
    @SerializedName("noInputFontTransparency")
    public int noInputFontTransparency;
    @SerializedName("emojiBackgroundColorNormal")
    public String emojiBackgroundColorNormal;
    @SerializedName("emojiBackgroundColorSelect")
    public String emojiBackgroundColorSelect;
    @SerializedName("exchangeFontColor")
    public String exchangeFontColor;
    @SerializedName("sendFontColor")
    public String sendFontColor;
    @SerializedName("sendButtonBackgroundColorClick")
    public String sendButtonBackgroundColorClick;
    @SerializedName("sendButtonBackgroundColorNoClick")
    public String sendButtonBackgroundColorNoClick;
    @SerializedName("sendButtonBackgroundColorNoClickTransparency")
    public int sendButtonBackgroundColorNoClickTransparency;


    // Inserts the transparency percentage as a hex alpha value after the leading '#'
    private String mergeColor(String color, int transparency) {
        // color must be non-null and non-empty: StringBuilder rejects null, and inserting at index
        // 1 fails on an empty string.
        StringBuilder sb = new StringBuilder(color);
        // Scales the percentage with integer division: 50 gives 50*255/100 = 127, formatted as
        // "7f", so "#ff0000" becomes "#7fff0000". 100 gives "ff" and 0 gives "00". Values above
        // 100 give more than two digits; for example, 101 gives 257, printed as "101".
        sb.insert(1, String.format("%02x", transparency * 255 / 100));
        return sb.toString();
    }

    /**
     * Input bar colors and icons under view-facing names; in this class only getInputSkin fills
     * it.
     */
    public static class InputSkin {
        public String inputContainerBgColor;
        public String fontIconNormal;
        public String fontIconSelected;
        public String emotionIconNormal;
        public String emotionIconSelected;
        public String inputTextColor;
        public String inputHintTextColor;
        public String inputBackgroundColor;
        public String sendBtnTextColor;
        public String sendBtnEnabledBgColor;
        public String sendBtnUnAbedBgColor;
        public String limitNumTextColor;
    }

    /**
     * Copies fields across one to one, except for four colors that mergeColor combines with their
     * transparencies: hint text, input background, disabled send button and the limit number.
     * limitNumTextColor is taken from wordNumberLimitBackgroundColor.
     */
    public InputSkin getInputSkin() {
        InputSkin skin = new InputSkin();
        skin.inputContainerBgColor = inputSwitchBackgroundColor;
        skin.fontIconNormal = dazzleFontIconNormal;
        skin.fontIconSelected = dazzleFontIconSelect;
        skin.emotionIconNormal = emojiIconNormal;
        skin.emotionIconSelected = emojiIconSelect;
        skin.inputTextColor = inputFont;
        // Each mergeColor call needs its color field present, so a skin missing any of these four
        // colors fails here.
        skin.inputHintTextColor = mergeColor(noInputFont, noInputFontTransparency);
        skin.inputBackgroundColor = mergeColor(inputBackgroundColor, inputBackgroundColorTransparency);
        skin.sendBtnTextColor = sendFontColor;
        skin.sendBtnEnabledBgColor = sendButtonBackgroundColorClick;
        skin.sendBtnUnAbedBgColor = mergeColor(sendButtonBackgroundColorNoClick, sendButtonBackgroundColorNoClickTransparency);
        skin.limitNumTextColor = mergeColor(wordNumberLimitBackgroundColor, wordNumberLimitBackgroundColorTransparency);
        return skin;
    }

    /**
     * Tab colors for the emoji board, plus its background image.
     */
    public static class EmotionBoardSkin {

        public EmotionBoardSkin(String backgroundImage, String tabCheckedColor, String tabUnCheckedColor) {
            this.backgroundImage = backgroundImage;
            this.tabCheckedColor = tabCheckedColor;
            this.tabUnCheckedColor = tabUnCheckedColor;
        }

        public String backgroundImage;
        public String tabCheckedColor;
        public String tabUnCheckedColor;
    }

    public EmotionBoardSkin getEmotionBoardSkin() {
        // The checked tab takes the Select color and the unchecked tab takes the Normal color.
        return new EmotionBoardSkin(keyboardBackgroundImg, emojiBackgroundColorSelect, emojiBackgroundColorNormal);
    }

    public static class FontBoardSkin {

        public FontBoardSkin(String defaultColor, String backgroundImage) {
            this.defaultColor = defaultColor;
            this.backgroundImage = backgroundImage;
        }

        public String defaultColor;
        public String backgroundImage;
    }

    public FontBoardSkin getFontBoardSkin() {
        // exchangeFontColor becomes the default color, and the background image is the same one
        // the emotion board uses.
        return new FontBoardSkin(exchangeFontColor, keyboardBackgroundImg);
    }


}
