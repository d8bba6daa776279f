/*
 * Tracks popups shown once per day, using default shared preferences. Each key stores a JSON list
 * of AlertADInfo, each holding a popup id and the time it was shown. isNeedAlert looks up the
 * entry for a popup id and answers true unless that time falls within today in the device's
 * default time zone. saveAlertInfo replaces the popup's entry with a new time and writes the whole
 * list back. Both go through getAlertList, which turns a missing, empty or unreadable value into
 * null.
 */
package com.lorrorex.courser.bean.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.util.MyLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ADUtils {

    public static final String UN_LOGIN_USER_LE_ID = "un_login_user_le_id";

    /**
     * 根据key查询弹窗信息
     *
     * @param key     存储弹窗信息的Key
     * @param adId    弹窗的ID
     */
    private static AlertADInfo getAlertInfo(String key, String adId) {
        List<AlertADInfo> listAD = getAlertList(key);
        // A null or empty list means no popup has been recorded under this key.
        if (listAD == null || listAD.isEmpty()) {
            return null;
        }
        for (AlertADInfo info : listAD) {
            // adId must not be null; the first entry with the same popup id is returned.
            if (adId.equals(info.getPopup_id())) {
                return info;
            }
        }
        return null;
    }


    /**
     * 根据指定的key查询弹窗存储的列表信息
     */
    private static List<AlertADInfo> getAlertList(String key) {
        List<AlertADInfo> listAD = null;
        try {
            // The stored value is read with a default, and the cast requires the value under this
            // key to be a String.
            String ad = (String) SharedPrefsUtil.getDefault(BaseApplication.getContext(), key, "");
            if (TextUtils.isEmpty(ad)) {
                return listAD;
            }
            // The TypeToken keeps the generic element type, so Gson builds AlertADInfo objects
            // rather than generic maps.
            listAD = new Gson().fromJson(ad, new TypeToken<List<AlertADInfo>>() {
            }.getType());
            return listAD;
        } catch (Exception ex) {
            return listAD;
        }

    }

    /**
     * 这货是不是今天弹过了?
     */
    public static boolean isNeedAlert(String key, String popup_id) {
        AlertADInfo info = getAlertInfo(key, popup_id);
        if (info == null) {
            // With no record for this popup, it has not been shown, so it should be shown.
            return true;
        } else {
            Date alertTime = new Date(info.getAlertTime());
            return !isToday(alertTime);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static boolean isToday(Date alertTime) {
        // Today's bounds are found by formatting now, keeping the first ten characters
        // (yyyy-MM-dd), and parsing 00:00:00 and 23:59:59 back.
        long curTimeStamp = System.currentTimeMillis();
        Date now = new Date(curTimeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = sdf.format(now).substring(0, 10);
        String beginTime = nowDate + " 00:00:00";
        String endTime = nowDate + " 23:59:59";

        Date begin = null;
        Date end = null;
        try {
            begin = sdf.parse(beginTime);
            end = sdf.parse(endTime);
        } catch (ParseException e) {
            MyLogger.e("TAG", e.getMessage());
        }
        // Adding one second to the end makes the range run from midnight to the next midnight. For
        // example, an alert at 23:59:59.500 today is before end plus 1000 ms, so it counts as
        // today.
        return !alertTime.before(begin) && alertTime.before(new Date(end.getTime() + 1000));
    }

    /**
     * 弹窗给瞄一眼之后，就需要记录起来
     *
     * @param key       存储弹窗信息的key
     * @param popup_id  已经出现过的弹窗ID
     * @param alertTime 弹窗出现的时间
     */
    public static synchronized void saveAlertInfo(String key, String popup_id, long alertTime) {
        List<AlertADInfo> listAlertInfos = getAlertList(key);
        // Nothing is stored, or the stored value could not be read, so a new one-entry list
        // replaces it.
        if (listAlertInfos == null) {
            listAlertInfos = new ArrayList<>();
            AlertADInfo alertADInfo = new AlertADInfo();
            alertADInfo.setPopup_id(popup_id);
            alertADInfo.setAlertTime(alertTime);
            listAlertInfos.add(alertADInfo);
            MyLogger.e("ADUtils", "save === " + new Gson().toJson(listAlertInfos));
            SharedPrefsUtil.putDefault(BaseApplication.getContext(), key, new Gson().toJson(listAlertInfos));
            return;
        }
        // Every old entry for this popup id is removed before the new one is appended, so the list
        // keeps one entry per id.
        for (Iterator<AlertADInfo> iterator = listAlertInfos.iterator(); iterator.hasNext(); ) {
            AlertADInfo value = iterator.next();
            if (value.getPopup_id().equals(popup_id)) {
                iterator.remove();
            }
        }
        AlertADInfo info = new AlertADInfo(popup_id, alertTime);
        listAlertInfos.add(info);
        MyLogger.e("ADUtils", "save === " + new Gson().toJson(listAlertInfos));
        SharedPrefsUtil.putDefault(BaseApplication.getContext(), key, new Gson().toJson(listAlertInfos));
    }

}
