/*
 * Holds one teacher's profile from a response; isSuccess requires rpbd, and the nested bean
 * supplies sex and intro values ready for display.
 */
package com.lorrorex.courser.bean.community;

import android.text.TextUtils;

import com.lorrorex.base.bean.BaseData;

public class CommunityTeacherDetailBean extends BaseData {

    public static class RpbdBean {

        public long teacherId;
        public String teacherName = "";
        public String teacherIcon = "";
        public int sex = 0;
        public String personalInfo = "";
        public boolean attentionFlag = false;

        public boolean isFemale() {
            // Only sex == 1 counts as female; the default 0 and any other value read as not
            // female.
            return sex == 1;
        }


        public String getTeacherInfo() {
            // A null or empty intro is replaced by a fixed default text.
            if (TextUtils.isEmpty(personalInfo)) {
                return "乐学高考";
            }
            return personalInfo;
        }
    }

    public RpbdBean rpbd;

    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;
    }

}
