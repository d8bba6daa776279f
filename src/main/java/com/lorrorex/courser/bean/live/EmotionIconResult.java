/*
 * Maps a server reply holding a list of emoji packets, passed as the type argument of BaseDataV2.
 * Each packet groups its icon entries with the packet's name, icon, exchange type, id and type.
 */
package com.lorrorex.courser.bean.live;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class EmotionIconResult extends BaseDataV2<List<EmotionIconResult.DataBean>> {
    public class DataBean {
        public List<EmotionalIconEntry> emojiInfoList;
        @SerializedName("emojiPacketName")
        public String emojiPacketName;
        @SerializedName("exchangeType")
        public String exchangeType;
        @SerializedName("emojiPacketIcon")
        public String emojiPacketIcon;
        /**
         * The EmojiIconType tag is not checked, so any string from JSON is stored.
         */
        @SerializedName("type")
        @EmojiIconType
        public String type;
        @SerializedName("emojiPacketId")
        public String emojiPacketId;
    }
}
