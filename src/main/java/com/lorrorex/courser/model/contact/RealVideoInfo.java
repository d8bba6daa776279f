/*
 * Reply about a course's real video: status, error text, the seccuss and outOfService flags,
 * progress and the real video id.
 */
package com.lorrorex.courser.model.contact;

public class RealVideoInfo {
    public int status;
    public String error_info;
    private boolean seccuss;
    public int progress;
    public String real_video_id;
    private boolean outOfService;

    public boolean isSeccuss() {
        return seccuss;
    }

    public boolean isOutOfService() {
        return outOfService;
    }
}
