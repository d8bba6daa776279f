/*
 * Holds one column record in public fields: ids, a sort key, a name, an int image value, flags, a
 * string and an int size. Equality and hashing depend only on sortId, so two records count as the
 * same column whenever their sort keys match, whatever else differs. Several field pairs have two
 * accessor spellings that read or write the same field. clone returns a shallow field-by-field
 * copy.
 */
package com.lorrorex.courser.database.greendao.bean;

/**
 * 栏目对象
 */
public class Subject implements Cloneable {

    public static final int ZONGHE_ID = 101;
    public static final int RECOMMEND_ID = 100;

    public static final int HIGH_SCHOOL_ALL = 0;
    public static final int HIGH_SCHOOL_MATHS = 1;// 高中数学
    public static final int HIGH_SCHOOL_CHEMISTRY = 2;// 高中化学
    public static final int HIGH_SCHOOL_PHYSICS = 3;// 高中物理
    public static final int HIGH_SCHOOL_BIOLOGY = 4;// 高中生物


    /**
     * Boxed Long, null until the full constructor or setId assigns it.
     */
    public Long id;

    public boolean new_coming;

    /**
     * 栏目id
     */
    public int video_subject_id;


    public String video_zone_navigation_id;

    /**
     * 排序Id
     */
    public int sortId;

    /**
     * 栏目名称
     */
    public String video_subject_name;

    public int video_subject_image;

    public boolean is_filter;

    public String tsup;

    public int mall_size;

    public Subject() {
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. Two subjects with sortId 3
        // are equal even if their ids and names differ, and both hash to 3.
        if (obj instanceof Subject && ((Subject) obj).sortId == this.sortId)
            return true;
        return false;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIs_filter() {
        return this.is_filter;
    }

    public int getMall_size() {
        return this.mall_size;
    }

    public boolean getNew_coming() {
        return this.new_coming;
    }

    public int getSortId() {
        return this.sortId;
    }

    /**
     * Reads the same field as getVideo_subject_id, so either name gives the same value.
     */
    public int getSubjectId() {
        return video_subject_id;
    }

    public String getSubjectName() {
        return video_subject_name;
    }

    public String getTsup() {
        return this.tsup;
    }

    public int getVideo_subject_id() {
        return this.video_subject_id;
    }


    public int getVideo_subject_image() {
        return this.video_subject_image;
    }

    public String getVideo_subject_name() {
        return this.video_subject_name;
    }

    public String getVideo_zone_navigation_id() {
        return this.video_zone_navigation_id;
    }

    /**
     * Same value as getNew_coming.
     */
    public boolean hasNewComing() {
        return this.new_coming;
    }

    /**
     * Hash comes from sortId alone, matching equals.
     */
    @Override
    public int hashCode() {
        return this.sortId;
    }

    /**
     * Same value as getIs_filter.
     */
    public boolean is_filter() {
        return this.is_filter;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_filter(boolean is_filter) {
        this.is_filter = is_filter;
    }

    public void setMall_size(int mall_size) {
        this.mall_size = mall_size;
    }

    /**
     * Writes the same field as setNew_coming.
     */
    public void setNewComing(boolean newComing) {
        this.new_coming = newComing;
    }

    public void setNew_coming(boolean new_coming) {
        this.new_coming = new_coming;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * Writes the same field as setVideo_subject_id.
     */
    public void setSubjectId(int subjectId) {
        this.video_subject_id = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.video_subject_name = subjectName;
    }

    public void setTsup(String tsup) {
        this.tsup = tsup;
    }

    public void setVideo_subject_id(int video_subject_id) {
        this.video_subject_id = video_subject_id;
    }

    public void setVideo_subject_image(int video_subject_image) {
        this.video_subject_image = video_subject_image;
    }

    public void setVideo_subject_name(String video_subject_name) {
        this.video_subject_name = video_subject_name;
    }

    public void setVideo_zone_navigation_id(String video_zone_navigation_id) {
        this.video_zone_navigation_id = video_zone_navigation_id;
    }

    /**
     * Takes every field positionally in declaration order. Adjacent int parameters, such as
     * video_subject_id and sortId, can be swapped without a compile error.
     */
    public Subject(Long id, boolean new_coming, int video_subject_id, String video_zone_navigation_id, int sortId, String video_subject_name, int video_subject_image, boolean is_filter, String tsup, int mall_size) {
        this.id = id;
        this.new_coming = new_coming;
        this.video_subject_id = video_subject_id;
        this.video_zone_navigation_id = video_zone_navigation_id;
        this.sortId = sortId;
        this.video_subject_name = video_subject_name;
        this.video_subject_image = video_subject_image;
        this.is_filter = is_filter;
        this.tsup = tsup;
        this.mall_size = mall_size;
    }

    @Override
    public Subject clone() {
        Subject s = null;
        try {
            s = (Subject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return s;
    }
}
