package com.lorrorex.courser.database.greendao.bean;

/**
 * A play record not yet reported (VIDEO_PLAY_RECORD table): user, lesson (csid), goods (prid), class (trid), play serial number (psnm) and the watched ranges as JSON (prgs).
 */
public class VideoPlayRecord {

    private Long id;
    private String leid;
    private Long csid;
    private Long prid;
    private Long trid;
    private Long psnm;
    private String prgs;

    public VideoPlayRecord() {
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

    public Long getCsid() {
        return csid;
    }

    public void setCsid(Long csid) {
        this.csid = csid;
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

    public Long getPsnm() {
        return psnm;
    }

    public void setPsnm(Long psnm) {
        this.psnm = psnm;
    }

    public String getPrgs() {
        return prgs;
    }

    public void setPrgs(String prgs) {
        this.prgs = prgs;
    }
}
