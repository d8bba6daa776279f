/*
 * Red envelope event data read by Gson: the envelope kind, an optional game type, a description,
 * an id and a time value. Two annotations list the allowed values: strings for the game type and
 * ints 1 to 4 for the envelope type.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LXRedEnvelope {

    @SerializedName("redPackageGameType")
    private @LXRedEnvelope.RedPackageGameType
    String redPackageGameType;// 红包雨弱类型:n 倍红包:"multiple"，单次红包:"single"
    @SerializedName("redPacketDescription")
    private String redPacketDescription;// 红包描述
    @SerializedName("redPacketId")
    private String redPacketId;// 红包 Id
    @SerializedName("time")
    private long time;
    @SerializedName("type")
    private int type;// 红包类型：1 普通红包、2 红包雨、3 现金毛爷爷、4 捡红包

    public String getRedPackageGameType() {
        return redPackageGameType;
    }

    public String getRedPacketDescription() {
        return redPacketDescription;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public long getTime() {
        return time;
    }

    /**
     * The annotation sits on the getter and setter but not on the field, so Gson can still store
     * any int. An absent "type" key yields 0, which matches no constant.
     */
    public @LXRedEnvelope.RedEnvelopeType
    int getType() {
        return type;
    }

    public void setRedPackageGameType(String redPackageGameType) {
        this.redPackageGameType = redPackageGameType;
    }

    public void setRedPacketDescription(String redPacketDescription) {
        this.redPacketDescription = redPacketDescription;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(@LXRedEnvelope.RedEnvelopeType int type) {
        this.type = type;
    }


    /**
     * Values of redPackageGameType; its getter and setter are not annotated, so only the field
     * declaration refers to this set.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface RedPackageGameType {
        /**
         * n 倍红包
         */
        String MULTIPLE = "multiple";
        /**
         * 单次红包
         */
        String SINGLE = "single";
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface RedEnvelopeType {
        /**
         * 普通红包
         */
        int TYPE_NORMAL = 1;
        /**
         * 红包雨
         */
        int TYPE_ENVELOPE_RAIN = 2;
        /**
         * 现金毛爷爷
         */
        int TYPE_CASH_MAO_YE_YE = 3;
        /**
         * 捡红包
         */
        int TYPE_PICKUP_RED_ENVELOPE = 4;
    }

}
