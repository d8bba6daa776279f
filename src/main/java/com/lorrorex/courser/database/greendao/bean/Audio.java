/*
 * Holds one audio resource record as plain mutable fields: a resource URL, a title, several Long
 * identifiers, an Integer category id, a certificate flag and a free-form user data string. It has
 * no logic beyond assignment. The full constructor copies its thirteen arguments into the fields
 * in declaration order, and each getter and setter reads or writes exactly one field, so whatever
 * a caller stores comes back unchanged, null included.
 */
package com.lorrorex.courser.database.greendao.bean;

public class Audio {
    /**
     * Boxed Long, so it stays null until the full constructor or setId supplies a value.
     */
    private Long id;
    private String leid;
    //resourceId
    private Long rid;
    private String resUrl;
    private String title;
    private Long prid;
    private Long rcetp;
    private Long trid;
    //分类id
    private Integer cateid;
    private Long csid;
    private String tstcut;
    /**
     * Primitive, unlike the other fields, so after the no-arg constructor it reads false rather
     * than null.
     */
    private boolean needCertificate;

    private String authUserData;

    /**
     * Arguments are matched by position. Several neighbours share the type Long, so swapping two
     * of them still compiles and silently stores values in the wrong fields.
     */
    public Audio(Long id, String leid, Long rid, String resUrl, String title, Long prid,
                 Long rcetp, Long trid, Integer cateid, Long csid, String tstcut, boolean needCertificate, String authUserData) {
        this.id = id;
        this.leid = leid;
        this.rid = rid;
        this.resUrl = resUrl;
        this.title = title;
        this.prid = prid;
        this.rcetp = rcetp;
        this.trid = trid;
        this.cateid = cateid;
        this.csid = csid;
        this.tstcut = tstcut;
        this.needCertificate = needCertificate;
        this.authUserData = authUserData;
    }

    /**
     * Leaves every reference field null and needCertificate false; callers fill the object through
     * the setters.
     */
    public Audio() {
    }


    public String getAuthUserData() {
        return authUserData;
    }

    public Integer getCateid() {
        return cateid;
    }

    public Long getCsid() {
        return csid;
    }

    public Long getId() {
        return id;
    }

    public String getLeid() {
        return leid;
    }

    /**
     * Returns the primitive flag, so it never yields null.
     */
    public boolean getNeedCertificate() {
        return needCertificate;
    }

    public Long getPrid() {
        return prid;
    }


    public Long getRcetp() {
        return rcetp;
    }

    public String getResUrl() {
        return resUrl;
    }

    public Long getRid() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    public Long getTrid() {
        return trid;
    }

    public String getTstcut() {
        return tstcut;
    }

    public void setAuthUserData(String authUserData) {
        this.authUserData = authUserData;
    }

    public void setCateid(Integer cateid) {
        this.cateid = cateid;
    }

    public void setCsid(Long csid) {
        this.csid = csid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeid(String leid) {
        this.leid = leid;
    }

    public void setNeedCertificate(boolean needCertificate) {
        this.needCertificate = needCertificate;
    }

    public void setPrid(Long prid) {
        this.prid = prid;
    }

    public void setRcetp(Long rcetp) {
        this.rcetp = rcetp;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrid(Long trid) {
        this.trid = trid;
    }

    public void setTstcut(String tstcut) {
        this.tstcut = tstcut;
    }

}
