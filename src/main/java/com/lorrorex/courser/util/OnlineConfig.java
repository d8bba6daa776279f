/*
 * Reads remote parameters from the Umeng online config agent and maps them into an AuditConfig,
 * which AuditConfigManager saves. The typed getters fetch a raw string by key and fall back to the
 * caller's default when the value is empty or, for numbers, cannot be parsed. setAuditConfig
 * prefixes each key name with DEV, and DEV is fixed when the lazily created singleton is
 * constructed.
 */
package com.lorrorex.courser.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.courser.config.AuditConfigManager;
import com.lorrorex.courser.config.FeatureFlags;
import com.lorrorex.courser.model.contact.AndroidConfig;
import com.lorrorex.courser.model.contact.AuditConfig;
import com.lorrorex.courser.model.contact.PlayerConfig;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class OnlineConfig {

    public static final String PLAYER_SYNC_DROP_FRAME = "sync_dropframe";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static OnlineConfig config = null;

    /**
     * Prefix applied to every key that setAuditConfig reads; it is either empty or "dev_".
     */
    public String DEV = "";

    public String ISSHOWTHIRDLOGIN = "isShowThirdLogin";//是否显示第三方登陆

    public String OSDMAXLENGTH = "OSDMaxLength";//最大长度

    public String ISLIVERECTIFY = "isLiveRectify";

    public String ISOSDALPHA = "isOSDAlpha";//OSD透明度

    public String ISOSDREFRESH = "isOSDRefresh";//OSD刷新间隔

    public String ISOSDSHOW = "isOSDShown";//是否显示

    public String RONGYUNONLY = "rongyun_only";

    public String FORCEFILLPROFILE = "forceFillProfile";//是否强制填写资料

    public String SHOWEXCHANGE = "showExchangeButton";//是否显示兑换按钮

    public String EXCHANGEURL = "exchangeUrl";//兑换跳转链接

    public String REGISTERPUSH = "registerPush";

    public String IS_OSD_ALPHA_NEW = "isOSDAlphaNew";


    public static OnlineConfig getInstance() {
        if (config == null) {
            config = new OnlineConfig();
        }
        return config;
    }

    private OnlineConfig() {
        // Flavors 0 and 2 read the "dev_"-prefixed online keys
        if (FeatureFlags.flavor != 2 && FeatureFlags.flavor != 0) {
            DEV = "";
        } else {
            DEV = "dev_";
        }
    }

    /**
     * Any nonempty remote value replaces the default, even one made only of spaces.
     */
    public String getStringOnlineValue(Context ctx, String key, String defaultValue) {
        String value = defaultValue;
        String temp = OnlineConfigAgent.getInstance().getConfigParams(ctx, key);

        if (!TextUtils.isEmpty(temp)) {
            value = temp;
        }
        return value;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so a nonempty value such
     * as "1" or "yes" yields false rather than the default.
     */
    public boolean getBooleanOnlineValue(Context ctx, String key, boolean defaultValue) {
        boolean value = defaultValue;
        String temp = OnlineConfigAgent.getInstance().getConfigParams(ctx, key);

        if (!TextUtils.isEmpty(temp)) {
            value = Boolean.parseBoolean(temp);
        }
        return value;
    }

    /**
     * For example, "12.5" or "ten" cannot be parsed and returns defaultValue.
     */
    public int getIntOnlineValue(Context ctx, String key, int defaultValue) {
        int value = defaultValue;
        String temp = OnlineConfigAgent.getInstance().getConfigParams(ctx, key);

        if (!TextUtils.isEmpty(temp)) {
            // A non-numeric value keeps the default.
            try {
                value = Integer.parseInt(temp);
            } catch (NumberFormatException e) {
                value = defaultValue;
            }
        }
        return value;
    }

    /**
     * "0.5" gives 0.5f; text such as "half" returns defaultValue.
     */
    public float getFloatOnlineValue(Context ctx, String key, float defaultValue) {
        float value = defaultValue;
        String temp = OnlineConfigAgent.getInstance().getConfigParams(ctx, key);

        if (!TextUtils.isEmpty(temp)) {
            // A non-numeric value keeps the default.
            try {
                value = Float.parseFloat(temp);
            } catch (NumberFormatException e) {
                value = defaultValue;
            }
        }
        return value;
    }

    /**
     * Defaults when a key is missing: third-party login false, live rectify false, OSD alpha 0.2,
     * OSD max length 10, refresh interval 60, OSD shown true, rongyun_only, force fill profile and
     * exchange button false, exchange URL empty. For example, with DEV set to "dev_" a missing
     * "dev_OSDMaxLength" gives 10.
     */
    public void setAuditConfig(Context ctx) {

        AuditConfig auditConfig = new AuditConfig();
        AndroidConfig androidConfig = new AndroidConfig();

        androidConfig.setShowThirdLogin(getBooleanOnlineValue(ctx, DEV + ISSHOWTHIRDLOGIN, false));

        auditConfig.setAndroidConfig(androidConfig);
        PlayerConfig playerConfig = new PlayerConfig();

        playerConfig.setLiveRectify(getBooleanOnlineValue(ctx, DEV + ISLIVERECTIFY, false));

        playerConfig.setOsdAlpha(getFloatOnlineValue(ctx, DEV + ISOSDALPHA,0.2f));

        playerConfig.setOsdMaxLength(getIntOnlineValue(ctx,DEV+OSDMAXLENGTH,10));

        playerConfig.setOsdRefreshInterval(getIntOnlineValue(ctx, DEV + ISOSDREFRESH, 60));

        playerConfig.setOSDShown(getBooleanOnlineValue(ctx, DEV + ISOSDSHOW, true));

        auditConfig.setPlayerConfig(playerConfig);

        auditConfig.setRongyun_only(getBooleanOnlineValue(ctx, DEV + RONGYUNONLY, false));

        auditConfig.setForceFillProfile(getBooleanOnlineValue(ctx, DEV + FORCEFILLPROFILE, false));

        auditConfig.setShowExchange(getBooleanOnlineValue(ctx, DEV + SHOWEXCHANGE, false));

        auditConfig.setExchangeUrl(getStringOnlineValue(ctx, DEV + EXCHANGEURL, ""));

        // Stores the assembled config through the AuditConfigManager tied to ctx; nothing is saved
        // if an earlier read throws.
        AuditConfigManager.getInstance(ctx).saveAuditConfig(auditConfig);
    }
}
