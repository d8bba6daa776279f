/*
 * Holds one cached lesson video as plain mutable fields, each with a getter and a setter, and
 * nothing is checked, copied or derived. The stored fields run from id through authUserData. The
 * two list flags sit on the same object, so every list that holds a given instance sees the same
 * selected and open values.
 */
package com.lorrorex.courser.database.greendao.bean;

/**
 * A cached lesson video (VIDEO_V2 table): user, goods, class and lesson, the file and its duration, the play position. selected and open are list states that are not stored.
 */
public class VideoV2 {

    /**
     * Boxed, so it can be null, unlike the three boolean fields below.
     */
    private Long id;
    private String leid;
    private Long goodsId;
    private String goodsName;
    private String goodsType;
    private String url;
    private Long lessonId;
    private String lessonName;
    private Long classId;
    private String className;
    /**
     * rid and rsturd are kept as given, with no conversion or check.
     */
    private Long rid;
    private String rsturd;
    /**
     * Duration, download time and position are boxed Longs whose units are not fixed here.
     * Unboxing one that is null throws NullPointerException.
     */
    private Long fileDuration;
    private Long downloadTime;
    private Long position;
    /**
     * A primitive boolean, so it is never null and reads false until set.
     */
    private boolean needCertificate;
    private String authUserData;
    /**
     * selected and open start as false on every new instance, so a freshly built object never
     * carries a choice made on another object.
     */
    private boolean selected;
    private boolean open;

    public VideoV2() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public String getRsturd() {
        return rsturd;
    }

    public void setRsturd(String rsturd) {
        this.rsturd = rsturd;
    }

    public Long getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(Long fileDuration) {
        this.fileDuration = fileDuration;
    }

    public Long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(Long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    /**
     * Callers depend on these exact names: this boolean keeps the get prefix, while the two list
     * flags use is.
     */
    public boolean getNeedCertificate() {
        return needCertificate;
    }

    public void setNeedCertificate(boolean needCertificate) {
        this.needCertificate = needCertificate;
    }

    public String getAuthUserData() {
        return authUserData;
    }

    public void setAuthUserData(String authUserData) {
        this.authUserData = authUserData;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * This only changes the field on this object, so saving the flag anywhere is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
