/*
 * Teacher record with an id, an introduction and a name, each bound through @SerializedName to a
 * JSON key spelled the same as the field.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 老师
 */
public class Teacher implements Serializable {

    /**
     * A fixed id keeps Java serialization working across edits to the class. Changing it makes
     * earlier serialized teachers fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 5706258276065627029L;

    /**
     * 老师id
     */
    @SerializedName("tid")
    private int tid;

    /**
     * 老师简介
     */
    @SerializedName("tion")
    private String tion;

    /**
     * 老师名称
     */
    @SerializedName("tnme")
    private String tnme;

    public int getTid() {
        return tid;
    }

    public String getTion() {
        return tion;
    }

    public String getTnme() {
        return tnme;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTion(String tion) {
        this.tion = tion;
    }

    public void setTnme(String tnme) {
        this.tnme = tnme;
    }
}
