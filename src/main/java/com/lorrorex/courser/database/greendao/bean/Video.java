/*
 * Holds one cached video of the old download list as plain mutable fields, each with a getter and
 * a setter, with no checks or derived values. Every object field may be null, while
 * needCertificate is a primitive that reads false until it is set.
 */
package com.lorrorex.courser.database.greendao.bean;

/**
 * A cached video of the old download list (VIDEO table): user, resource, course ids, category and play position.
 */
public class Video {

    private Long id;
    private String leid;
    /**
     * rid, rsturd, cstt, prid, trid, cateid, csid and tstcut are kept exactly as given, and no
     * accessor converts or validates them.
     */
    private Long rid;
    private String rsturd;
    private String resUrl;
    private String title;
    private String cstt;
    private Long prid;
    private Long trid;
    private Integer cateid;
    private Long csid;
    private String tstcut;
    /**
     * The play position is boxed, so it can hold null. A reader must check for null before
     * unboxing it, because unboxing null throws NullPointerException.
     */
    private Long position;
    /**
     * A primitive, so it is never null and starts as false.
     */
    private boolean needCertificate;
    private String authUserData;

    public Video() {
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

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCstt() {
        return cstt;
    }

    public void setCstt(String cstt) {
        this.cstt = cstt;
    }

    public Long getPrid() {
        return prid;
    }

    public void setPrid(Long prid) {
        this.prid = prid;
    }

    public Long getTrid() {
        return trid;
    }

    public void setTrid(Long trid) {
        this.trid = trid;
    }

    public Integer getCateid() {
        return cateid;
    }

    public void setCateid(Integer cateid) {
        this.cateid = cateid;
    }

    public Long getCsid() {
        return csid;
    }

    public void setCsid(Long csid) {
        this.csid = csid;
    }

    public String getTstcut() {
        return tstcut;
    }

    public void setTstcut(String tstcut) {
        this.tstcut = tstcut;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    /**
     * This boolean getter keeps the get prefix instead of is, and callers depend on that exact
     * name, so renaming it breaks them.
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
}
