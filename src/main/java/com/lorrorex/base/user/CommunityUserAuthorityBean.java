/*
 * Holds, for one subject, its id, name, code and whether the user has permission for it.
 */
package com.lorrorex.base.user;

import java.io.Serializable;

public class CommunityUserAuthorityBean implements Serializable {
    /**
     * 科目ID
     */
    public int subjectId;
    /**
     * 科目名称
     */
    public String subjectName;
    /**
     * 科目编码
     */
    public String subjectCode;
    /**
     * 科目权限，如果是教师，直接忽略这个属性
     */
    public boolean subjectJurisdiction;
}
