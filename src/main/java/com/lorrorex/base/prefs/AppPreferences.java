/*
 * Keeps app-wide flags and small values in one private SharedPreferences file behind a lazily
 * created singleton. getInstance builds the single instance once from the application context, and
 * every later caller shares it and its preferences handle. Each getter reads one fixed key with
 * its own default for a missing entry. Each setter opens an editor, writes one key and saves it;
 * all of them use synchronous commit except setBenefitTimeToday, which uses apply.
 */
package com.lorrorex.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 用户的一些其他配置，比如是否已选择年级、是否首次定位等
 */
public class AppPreferences {
    // 统一保存文件的名子
    private static final String SHARED_PREFS_NAME_KEY = "courser_common";
    /**
     * These literals are the names the values are stored under on disk, so changing one means
     * values saved under the old name are no longer found; the mix of camelCase and snake_case is
     * part of those stored names.
     */
    private static final String HANZI_WIDTH_KEY = "hanziWidth";
    private static final String NUMBER_WIDTH_KEY = "numberWidth";
    private static final String BENEFIT_TIME_TODAY_KEY = "benefitTimeToday";
    private static final String COMMUNITY_GUIDE_KEY = "community_guide";
    private static final String FIRST_SHOW_TIPS_ERRORBOOK_KEY = "first_show_tips_errorbook";
    private static final String FIRST_SHOW_SIGN_KEY = "first_show_sign";
    private static final String USER_CITY_CODE_KEY = "user_city_code";
    private static final String FIRST_FOR_GPS_KEY = "first_for_gps";
    private static final String SELECTED_GRADE_WITHOUT_LOGIN_KEY = "is_selected_grade_without_login";
    private static final String RONGYUN_ONLY_KEY = "rongyun_only";

    private Context context;
    // 统一保存对象
    private SharedPreferences preferences;
    /**
     * Created on the first getInstance call and then reused for the life of the process; it is
     * only assigned inside the synchronized getInstance.
     */
    private static AppPreferences instance;

    /**
     * Synchronized so that two threads making the first call cannot build two instances over the
     * same file. Only the application context is kept, so the singleton does not hold on to an
     * Activity passed in by a caller. The context argument of any later call is ignored.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }
    
    /**
     * Private so instances come only from getInstance; MODE_PRIVATE limits the file to this app.
     */
    private AppPreferences(Context context){
        this.context = context;
        preferences = context.getSharedPreferences(SHARED_PREFS_NAME_KEY,
                Context.MODE_PRIVATE);
    }


    /**
     * The caller's key is prefixed with "danmaku", so key "12" is read from the entry "danmaku12";
     * putDanmaku applies the same prefix, so a caller must pass the same bare key to both. Returns
     * an empty string when nothing is stored.
     */
    public String getDanmaku(String key) {
        if (preferences != null) {
            return preferences.getString("danmaku" + key, "");
        }
        return "";
    }

    /**
     * Stored as a string and read back unchanged; an empty string means it was never set.
     */
    public String getBenefitTimeToday() {
        if (preferences != null) {
            return preferences.getString(BENEFIT_TIME_TODAY_KEY, "");
        }
        return "0";
    }

    /**
     * Reads any int entry by its raw key and returns 0 when absent. The width values written by
     * setHanziWidth and setNumberWidth can be read here only if the caller passes the same literal
     * names, since the key constants are private.
     */
    public int getIntValue(String key) {
        if (preferences != null) {
            return preferences.getInt(key, 0);
        }
        return 0;
    }

    public String getUserCityCode(String key) {
        if (preferences != null) {
            return preferences.getString(USER_CITY_CODE_KEY, "");
        }
        return "";
    }

    /**
     * Defaults to false when the entry has never been written.
     */
    public boolean isExtSdCard() {
        if (preferences != null) {
            return preferences.getBoolean("isextsdcard", false);
        }
        return true;
    }

    /**
     * This flag and the other first-time and guide flags below default to true while no value is
     * stored, so a fresh install reports them as true until the matching setter writes false.
     */
    public boolean isFirstDownload() {
        if (preferences != null) {
            return preferences.getBoolean("isfirstdownload", true);
        }
        return true;
    }

    public boolean isFirstForGps() {
        if (preferences != null) {
            return preferences.getBoolean(FIRST_FOR_GPS_KEY, true);
        }
        return true;
    }
    public boolean isFirstShowTipsErrorbook() {
        if (preferences != null) {
            return preferences.getBoolean(FIRST_SHOW_TIPS_ERRORBOOK_KEY, true);
        }
        return true;
    }
    public boolean isFirstShowSign() {
        if (preferences != null) {
            return preferences.getBoolean(FIRST_SHOW_SIGN_KEY, true);
        }
        return true;
    }


    public boolean isFirst() {
        if (preferences != null) {
            return preferences.getBoolean("isFirst", true);
        }
        return true;
    }
        
    public boolean isCommunityGuide() {
        if (preferences != null) {
            return preferences.getBoolean(COMMUNITY_GUIDE_KEY, true);
        }
        return true;
    }

    /**
     * Unlike the first-time flags, defaults to false when nothing is stored.
     */
    public boolean isSelectedGradeWithoutLogin() {
        if (preferences != null) {
            return preferences.getBoolean(SELECTED_GRADE_WITHOUT_LOGIN_KEY,false);
        }
        return false;
    }

    public boolean isRongyunOnly() {
        if (preferences != null) {
            return preferences.getBoolean(RONGYUN_ONLY_KEY,false);
        }
        return false;
    }

    /**
     * The value is stored under "danmaku" plus the key, the same name getDanmaku reads; commit
     * blocks until the write finishes.
     */
    public void putDanmaku(String key, String value) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putString("danmaku"+key, value);
            editor.commit();
        }
    }

    public void setExtSdCard(boolean extSdCard) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean("isextsdcard", extSdCard);
            editor.commit();
        }
    }
    
    public void setFirstDownload(boolean isfirst) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean("isfirstdownload", isfirst);
            editor.commit();
        }
    }

    public void setFirstForGps(boolean isfirst) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean(FIRST_FOR_GPS_KEY, isfirst);
            editor.commit();
        }
    }
    
    /**
     * apply returns before the disk write finishes; the new value is already visible to
     * getBenefitTimeToday on this instance.
     */
    public void setBenefitTimeToday(String today) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putString(BENEFIT_TIME_TODAY_KEY, today);
            editor.apply();
        }
    }
    public void setFirstShowTipsErrorbook(boolean isfirst) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean(FIRST_SHOW_TIPS_ERRORBOOK_KEY, isfirst);
            editor.commit();
        }
    }
    public void setFirstShowSign(boolean isfirst) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean(FIRST_SHOW_SIGN_KEY, isfirst);
            editor.commit();
        }
    }

    public void setFirst(boolean isfirst) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean("isFirst", isfirst);
            editor.commit();
        }
    }

    public void setCommunityGuide(boolean isCommunityGuide) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean(COMMUNITY_GUIDE_KEY, isCommunityGuide);
            editor.commit();
        }
    }

    /**
     * Written as an int under HANZI_WIDTH_KEY; it can be read back through getIntValue with the
     * same key name.
     */
    public void setHanziWidth(int width) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putInt(HANZI_WIDTH_KEY, width);
            editor.commit();
        }
    }

    public void setNumberWidth(int width) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putInt(NUMBER_WIDTH_KEY, width);
            editor.commit();
        }
    }

    public void setSelectedGradeWithoutLogin(boolean is_selected) {
        if (preferences != null) {
            Editor editor = preferences.edit();
            editor.putBoolean(SELECTED_GRADE_WITHOUT_LOGIN_KEY, is_selected);
            editor.commit();
        }
    }




}
