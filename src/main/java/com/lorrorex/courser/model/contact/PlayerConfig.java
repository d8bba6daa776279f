/*
 * Player settings: the OSDShown flag, the OSD max length, refresh interval and alpha, and a
 * liveRectify flag. The accessors read and write the fields as given, with no range checks; for
 * example, an alpha of 2.5 or a negative interval is stored unchanged. liveRectify has a setter
 * only.
 */
package com.lorrorex.courser.model.contact;

public class PlayerConfig {
    private boolean OSDShown;
    private int osdMaxLength;
    private int osdRefreshInterval;
    private float osdAlpha;
    private boolean liveRectify;

    public boolean isOSDShown() {
        return OSDShown;
    }

    public void setOSDShown(boolean OSDShown) {
        this.OSDShown = OSDShown;
    }

    public int getOsdMaxLength() {
        return osdMaxLength;
    }

    public void setOsdMaxLength(int osdMaxLength) {
        this.osdMaxLength = osdMaxLength;
    }

    public int getOsdRefreshInterval() {
        return osdRefreshInterval;
    }

    public void setOsdRefreshInterval(int osdRefreshInterval) {
        this.osdRefreshInterval = osdRefreshInterval;
    }

    public float getOsdAlpha() {
        return osdAlpha;
    }

    public void setOsdAlpha(float osdAlpha) {
        this.osdAlpha = osdAlpha;
    }

    public void setLiveRectify(boolean liveRectify) {
        this.liveRectify = liveRectify;
    }
}
