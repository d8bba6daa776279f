/*
 * Gson model of a product's validity period. effectiveTimeType selects how the other fields are
 * read, using the EffectiveTimeType codes: 1 for regular time and 2 for relative time. The start,
 * end and duration values are stored as given, with no check that they agree with the type.
 */
package com.lorrorex.im.model.product;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LXIMExpiry {
    @SerializedName("effectiveTimeType")
    @EffectiveTimeType
    private int effectiveTimeType;
    @SerializedName("effectiveStartTime")
    private long effectiveStartTime;
    @SerializedName("effectiveEndTime")
    private long effectiveEndTime;
    @SerializedName("effectiveDuration")
    private long effectiveDuration;

    public long getEffectiveDuration() {
        return effectiveDuration;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public long getEffectiveStartTime() {
        return effectiveStartTime;
    }

    @EffectiveTimeType
    public int getEffectiveTimeType() {
        return effectiveTimeType;
    }

    public void setEffectiveDuration(long effectiveDuration) {
        this.effectiveDuration = effectiveDuration;
    }

    public void setEffectiveEndTime(long effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEffectiveStartTime(long effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public void setEffectiveTimeType(@EffectiveTimeType int effectiveTimeType) {
        this.effectiveTimeType = effectiveTimeType;
    }

    /**
     * With CLASS retention this annotation cannot be read through reflection at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface EffectiveTimeType {
        int REGULAR_TIME = 1, RELATIVE_TIME = 2;
    }
}
