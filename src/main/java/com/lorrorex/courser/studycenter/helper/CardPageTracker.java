/*
 * Sends analytics events for clicks and screenshots on the study card page through StatLogger.
 * Most methods log a fixed event name with no payload. The course click method sends a JSON
 * payload and only for two lesson types.
 */
package com.lorrorex.courser.studycenter.helper;

import com.lorrorex.courser.analytics.StatLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习卡片页面埋点工具类
 */
public class CardPageTracker {

    /**
     * 埋点 点击通信
     */
    public static void trackCommunicationClick() {
        StatLogger.logInfo("cardpage_communication");
    }

    /**
     * 埋点 点击课程
     */
    public static void trackCurriculumClick(long curriculumId, String type, String curriculumName) {
        // Maps the raw type to a category label. Any type other than "vod" or "live", including
        // null, returns at once and logs nothing.
        String curriculumCate;
        if ("vod".equals(type)) {
            curriculumCate = "录播";
        } else if ("live".equals(type)) {
            curriculumCate = "直播";
        } else {
            return;
        }
        // If building the JSON throws, only the stack trace is printed and no course click event
        // is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("curriculum_id", curriculumId);
            jsonObject.put("curriculum_cate", curriculumCate);
            jsonObject.put("curriculum_name", curriculumName);
            StatLogger.logJson("cardpage_curriculum_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 埋点 点击数据管理
     */
    public static void trackDataManagementClick() {
        StatLogger.logInfo("cardpage_datamanagementbtn");
    }

    /**
     * 埋点 点击缓存
     */
    public static void trackCacheButtonClick() {
        StatLogger.logInfo("cardpage_cachebtn");
    }

    /**
     * 埋点 截屏
     */
    public static void trackScreenshotClick() {
        StatLogger.logInfo("cardpage_sscreenshot");
    }
}
