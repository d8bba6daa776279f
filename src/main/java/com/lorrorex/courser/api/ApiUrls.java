package com.lorrorex.courser.api;

import com.lorrorex.base.api.AppConfig;

/**
 * Endpoint templates of the older course, comment and playback screens, on the same server as
 * ApiEndpoints. The placeholders are filled by String.format in the order the callers pass them;
 * each is %s, so numbers and text both fit.
 */
public class ApiUrls {

    private ApiUrls() {
    }

    /** module id, page size, page. */
    public static final String TOPIC_LIST_URL = AppConfig.API_URL + "topic/v1/list?module_id=%s&limit=%s&page=%s";
    /** POST: content, sid, vid, cid. */
    public static final String REPLY_COMMENT = AppConfig.API_URL + "comment/v1/reply";
    /** app version; POST: sid, product_id, num, OEMTag. */
    public static final String PAY_BUY = AppConfig.API_URL + "pay/v1/buy?version=%s";
    /** app version; POST: sid, server_trade_no. */
    public static final String PAY_FINISH = AppConfig.API_URL + "pay/v1/finish?version=%s";
    /** video id, sid. */
    public static final String PURCHASE_VIDEO = AppConfig.API_URL + "video/v1/purchase?video_id=%s&sid=%s";
    /** video id, sid. */
    public static final String REAL_VIDEO = AppConfig.API_URL + "video/v1/realVideo?video_id=%s&sid=%s";
    /** chat room id. */
    public static final String CHAT_HISTORY = AppConfig.API_URL + "chat/v1/history?cid=%s";
    /** sid. */
    public static final String COLLECT_POST_STATE_URL = AppConfig.API_URL + "post/v1/collectState?sid=%s";
    /** video id, sid, position, played time, furthest position (seconds). */
    public static final String WATCH_PROGRESS = AppConfig.API_URL + "video/v1/watchProgress?video_id=%s&sid=%s&progress=%s&total=%s&max=%s";
    /** video id, position, played time, furthest position (seconds). */
    public static final String WATCH_PROGRESS_ANONYMOUS = AppConfig.API_URL + "video/v1/watchProgressAnonymous?video_id=%s&progress=%s&total=%s&max=%s";
    /** video id, sid, duration, played time, furthest position (seconds). */
    public static final String PLAY_RECORD_SIGNED = AppConfig.API_URL + "video/v1/playRecord?video_id=%s&sid=%s&duration=%s&total=%s&max=%s";
    /** video id, duration, played time, furthest position (seconds). */
    public static final String PLAY_RECORD = AppConfig.API_URL + "video/v1/playRecordAnonymous?video_id=%s&duration=%s&total=%s&max=%s";
    /** video id, sid. */
    public static final String COURSE_DETAIL = AppConfig.API_URL + "video/v1/detail?video_id=%s&sid=%s";
    /** POST: content, time (seconds into the video), video_id, sid. */
    public static final String BULLET_SCREEN_SEND = AppConfig.API_URL + "video/v1/sendBulletScreen";
    /** subject id. */
    public static final String SUBJECT_COURSES_URL = AppConfig.API_URL + "video/v1/subjectCourses?subject_id=%s";
    /** subject id. */
    public static final String HOME_CONTENT_URL = AppConfig.API_URL + "video/v1/homeContent?subject_id=%s";
    public static final String HOME_BANNERS_URL = AppConfig.API_URL + "video/v1/banners";
    public static final String HOME_ENTRIES_URL = AppConfig.API_URL + "video/v1/entries";
    /** POST: time, video_id, cnd_ip, is_live, net_status. */
    public static final String VIDEO_HALT_FEEDBACK = AppConfig.API_URL + "video/v1/haltFeedback";
    /** video id, sid. */
    public static final String VIDEO_LIKE_URL = AppConfig.API_URL + "video/v1/like?video_id=%s&sid=%s";
    /** video id, sid. */
    public static final String VIDEO_UNLIKE_URL = AppConfig.API_URL + "video/v1/unlike?video_id=%s&sid=%s";
}
