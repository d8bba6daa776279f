/*
 * A response type carrying one bean with a nullable teacherRole flag read from the teacherRole
 * JSON key.
 */
package com.lorrorex.courser.bean.main;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

public class CommunityTeacherIdentityData extends BaseDataV2<CommunityTeacherIdentityData.CommunityTeacherIdentityBean> {

    public static class CommunityTeacherIdentityBean {

        /**
         * teacherRole: true
         */

        @SerializedName("teacherRole")
        private Boolean teacherRole;

        /**
         * A null flag, when the flag was never set, is reported as false, so callers always get a
         * plain true or false.
         */
        public Boolean getTeacherRole() {
            if(teacherRole==null){
                return false;
            }
            return teacherRole;
        }
    }
}
