/*
 * Ranking entry for a sub-class, deserialized by Gson: an int rank, a rate kept as text, the
 * sub-class id and name, and the sub-class teacher's numeric id. Primitive fields default to 0
 * when their keys are absent, and string fields default to null.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

public class LXIMRank {
    @SerializedName("rank")
    private int rank;// 等级
    /**
     * Rate is stored as a String, so any number formatting comes from the JSON as sent.
     */
    @SerializedName("rate")
    private String rate;
    @SerializedName("subClassId")
    private String subClassId;// 子班级 id
    @SerializedName("subClassName")
    private String subClassName;// 子班级名称
    @SerializedName("subClassTeacherId")
    private long subClassTeacherId;// 老师 id


    public int getRank() {
        return rank;
    }

    public String getRate() {
        return rate;
    }

    public String getSubClassId() {
        return subClassId;
    }

    public String getSubClassName() {
        return subClassName;
    }

    public long getSubClassTeacherId() {
        return subClassTeacherId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSubClassId(String subClassId) {
        this.subClassId = subClassId;
    }

    public void setSubClassName(String subClassName) {
        this.subClassName = subClassName;
    }

    public void setSubClassTeacherId(long subClassTeacherId) {
        this.subClassTeacherId = subClassTeacherId;
    }
}
