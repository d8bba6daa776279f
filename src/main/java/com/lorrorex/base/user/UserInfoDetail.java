/*
 * Describes the logged-in user as a Serializable record with Gson field mappings, which Session
 * saves and loads. Gson uses the SerializedName values as JSON keys, for example tid and tname map
 * to tcId and tcName; fields without an annotation use their own names. getLoginState treats a
 * non-empty leid as logged in, and getSign returns an empty string instead of null.
 */
package com.lorrorex.base.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */

public class UserInfoDetail implements Serializable {

    /**
     * Fixes the version of the serialized form so stored objects can still be read after
     * compatible edits to the class; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 2212113161611562L;

    @SerializedName("bitd")
    public long bitd;

    @SerializedName("tid")
    public int tcId;

    @SerializedName("tname")
    public String tcName;

    public String bmsg;

    public String bptk;

    public String bsmg;

    @SerializedName("brco")
    public int brco;

    /**
     * 年级
     */
    @SerializedName("grad")
    public int grad;

    public String opentk;
    /**
     * utp=1，教师
     * Type: int
     */
    public int utp;

    @SerializedName("himg")
    public String himg;

    @SerializedName("leid")
    public String leid;

    @SerializedName("nick")
    public String nick;

    @SerializedName("scid")
    public int scid;

    public String scn;

    @SerializedName("sex")
    public int sex;

    @SerializedName("sign")
    public String sign;

    /**
     * 区域
     */
    @SerializedName("region")
    public long region;

    /**
     * 区域名称
     */
    public String regionName;

    /**
     * 考试类型
     */
    public int examType;

    /**
     * 主科
     */
    @SerializedName("subj")
    public int subj;

    @SerializedName("mdmk")
    public int mdmk;

    public String token;

    public long reg;

    public List<String> upow;
    //是否具有社区教师权限
    public boolean isCommunityTeacher;

    /**
     * @return true 登陆成功
     */
    public boolean getLoginState() {
        // A null or empty leid means not logged in.
        if (TextUtils.isEmpty(leid)) {
            return false;
        }
        return true;
    }

    public String getSign() {
        if (!TextUtils.isEmpty(sign)) {
            return sign;
        }
        return "";
    }

    @Override
    public String toString() {
        // Lists only some fields; tcId, token, upow and others are left out.
        return "UserInfoDetail{" +
                "bitd=" + bitd +
                ", grad=" + grad +
                ", himg='" + himg + '\'' +
                ", leid='" + leid + '\'' +
                ", nick='" + nick + '\'' +
                ", scid=" + scid +
                "', scn=" + scn +
                "', sex=" + sex +
                "', mdmk=" + mdmk +
                "', sign=" + sign +
                "', utp=" + utp +
                "', bptk='" + bptk + '\'' +
                ", brco=" + brco +
                ", bmsg='" + bmsg + '\'' +
                '}';
    }
}
