/*
 * Carries one stored lesson document as mutable fields, each with a getter and a setter. Nothing
 * is computed, checked or copied, so a caller reads back exactly what it set, and every field may
 * be null. The DAO for this table, registered in DaoMaster, builds instances with the no-argument
 * constructor and fills and reads them through these accessors.
 */
package com.lorrorex.courser.database.greendao.bean;

/**
 * A downloaded lesson document (PDFV2 table): the user, the goods, class and lesson it belongs to, and the file.
 */
public class PDFV2 {

    /**
     * A Long rather than long, so the row key can be null, which a primitive field could not be.
     */
    private Long id;
    private String leid;
    /**
     * Goods, class and lesson each have an id and a display name, and nothing here keeps an id and
     * its name in step.
     */
    private Long goodsId;
    private String goodsName;
    private String goodsType;
    private Long classId;
    private String className;
    private Long lessonId;
    private String lessonName;
    private String resourceId;
    private String resourceName;
    /**
     * A boxed Integer, so an unknown type can be stored as null rather than as 0.
     */
    private Integer resourceType;
    private String resourceUrl;
    private Long downloadTime;

    /**
     * This empty constructor serves code that builds a row field by field, which is how greenDAO
     * fills objects from a cursor.
     */
    public PDFV2() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLeid() {
        return leid;
    }

    public void setLeid(String leid) {
        this.leid = leid;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Long getLessonId() {
        return lessonId;
    }

    public void setLessonId(Long lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public Long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(Long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
