/*
 * Generic response envelope read by Gson: status fields, message texts, a server time and a
 * payload of type T. The status checks read code alone, except isSucceed, which also accepts rpco
 * 200.
 */
package com.lorrorex.base.bean;

import com.google.gson.annotations.SerializedName;

import app.net.request.BaseModel;

/**
 * 最外层的数据模型,泛型T为内容数据
 */

public class BaseDataV2<T> extends BaseModel{

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;

    @SerializedName("rpco")
    private int rpco;

    @SerializedName("message")
    private String message;
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("data")
    private T data;
    @SerializedName("systemTime")
    private long systemTime;

    public int getCode() {
        return code;
    }

    /**
     * Null when the JSON has no data key. When parsed without the full generic type, Gson fills it
     * with its own map or list objects instead of T.
     */
    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public long getSystemTime() {
        return systemTime;
    }

    /**
     * 是否未登录
     */
    public boolean isLoginError() {
        return code == 401;
    }

    /**
     * 是否登录超时
     */
    public boolean isLoginTimeOut() {
        return code == 40103;
    }

    /**
     * 是否登录被顶
     */
    public boolean isLoginOtherDevice() {
        return code == 40102;
    }

    /**
     * 是否需要强制升级
     */
    public boolean isForcedUpgrade() {
        return code == 800;
    }

    /**
     * 是否成功
     */
    public boolean isSucceed() {
        // An int field absent from the JSON stays 0, so a response with neither code nor rpco
        // counts as success. A response with code 500 and rpco 200 also succeeds.
        return code == 0 || code == 200 || rpco == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
