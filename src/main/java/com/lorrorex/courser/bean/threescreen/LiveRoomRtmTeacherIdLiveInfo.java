/*
 * Holds a teacher-id message with an int type and the teacher's userId, which Gson maps from the
 * keys type and userId. The nested Type annotation lists the type values 1 to 3. It only marks the
 * field and parameters, so setType accepts any int, and an unset type reads 0.
 */
package com.lorrorex.courser.bean.threescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveRoomRtmTeacherIdLiveInfo implements Serializable {

    /**
     * rtm老师id回调类型
     */

    @SerializedName(value = "type")
    @Type
    private int type;
    /**
     * 老师id
     */
    @SerializedName(value = "userId")
    private String userId;

    @Type
    public int getType() {
        return type;
    }

    public void setType(@Type int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private static final long serialVersionUID = -1539774937522619875L;

    @Retention(RetentionPolicy.CLASS)
    public @interface Type {
        /**
         * 校验WEB端
         */
        int RTM_CLIENT_WEB = 1;
        /**
         * 校验CLIENT端
         */
        int RTM_CLIENT = 2;
        /**
         * 结束答题
         */
        int RTM_ANSWER = 3;
    }
}
