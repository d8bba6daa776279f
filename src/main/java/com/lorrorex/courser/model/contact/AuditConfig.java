/*
 * Groups audit configuration: an AndroidConfig, a PlayerConfig, the rongyun_only, forceFillProfile
 * and showExchange flags and an exchange url, each with a setter only. The setters store the
 * nested config objects by reference, so later changes to them show through here.
 */
package com.lorrorex.courser.model.contact;

public class AuditConfig {
    private AndroidConfig androidConfig;
    private PlayerConfig playerConfig;
    private boolean rongyun_only;
    private boolean forceFillProfile;
    private boolean showExchange;
    private String exchangeUrl;

    public void setAndroidConfig(AndroidConfig androidConfig) {
        this.androidConfig = androidConfig;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public void setRongyun_only(boolean rongyun_only) {
        this.rongyun_only = rongyun_only;
    }

    public void setForceFillProfile(boolean forceFillProfile) {
        this.forceFillProfile = forceFillProfile;
    }

    public void setShowExchange(boolean showExchange) {
        this.showExchange = showExchange;
    }

    public void setExchangeUrl(String exchangeUrl) {
        this.exchangeUrl = exchangeUrl;
    }
}
