// Stands in for the Sobot customer-service SDK's session info (com.sobot.chat.api.model.Information), a host SDK not served on Maven Central.
package com.sobot.chat.api.model;

/**
 * Who opens a customer-service session: the app key and the app's own user id.
 */
public class Information {
    private String appkey;
    private String partnerid;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }
}
