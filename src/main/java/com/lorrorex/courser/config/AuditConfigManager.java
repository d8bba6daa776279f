package com.lorrorex.courser.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrorex.courser.model.contact.AuditConfig;
import com.lorrorex.courser.model.contact.PlayerConfig;

/**
 * Keeps the audit config assembled from the online parameters, plus the device id and push
 * client id, in the app's preferences.
 */
public class AuditConfigManager {

    private static final String PREFS = "audit_config";
    private static final String KEY_CONFIG = "audit_config_json";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_CID = "push_cid";

    private static AuditConfigManager instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private AuditConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AuditConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuditConfigManager(context);
        }
        return instance;
    }

    public void saveAuditConfig(AuditConfig auditConfig) {
        prefs.edit().putString(KEY_CONFIG, gson.toJson(auditConfig)).apply();
    }

    public void saveDeviceId(String deviceId) {
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    public void saveCid(String cid) {
        prefs.edit().putString(KEY_CID, cid).apply();
    }

    /** The player settings of the saved config; defaults before any config was saved. */
    public PlayerConfig getPlayerConfig() {
        JsonElement element = savedConfig().get("playerConfig");
        PlayerConfig config = element != null ? gson.fromJson(element, PlayerConfig.class) : null;
        return config != null ? config : new PlayerConfig();
    }

    /** Whether downloads ask which storage to use; true unless the saved config says otherwise. */
    public boolean isShowSdcardChoose() {
        return savedBoolean("showSdcardChoose", true);
    }

    /** Whether downloads go to the external card when nobody is asked. */
    public boolean isUseExtSdcard() {
        return savedBoolean("useExtSdcard", false);
    }

    private boolean savedBoolean(String name, boolean defaultValue) {
        JsonElement element = savedConfig().get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsBoolean() : defaultValue;
    }

    private JsonObject savedConfig() {
        String json = prefs.getString(KEY_CONFIG, null);
        if (TextUtils.isEmpty(json)) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
