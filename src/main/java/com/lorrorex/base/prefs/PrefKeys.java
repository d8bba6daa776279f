/*
 * Collects string constants used as the names of stored entries; the class has no state and no
 * methods. Each constant's value is the exact literal an entry is saved and looked up under, so
 * the Java names can be renamed freely but the string values cannot be changed without losing
 * entries already stored under the old text.
 */
package com.lorrorex.base.prefs;

public class PrefKeys {

    public static final String VIDEO_ZONE_SELECT_GRADE_KEY = "video_zone_select_grade";

    /**
     * The switch keys below share the "_switch" suffix in their stored names, except the location
     * key; each literal, including its spelling, is the on-disk name and must stay as written.
     */
    public static final String WIFI_SWITCH_KEY = "wifi_switch";
    public static final String PERMISSION_SWITCH_KEY = "permisson_switch";
    public static final String EYE_CARE_SWITCH_KEY = "eye_care_switch";
    public static final String BARRAGE_SHOW_SWITCH_KEY = "barrage_show_switch";
    public static final String BARRAGE_SHOW_LOCATION_KEY = "barrage_show_location";
    public static final String VIP_SWITCH_KEY = "vip_switch";

    public static final String READ_STATUS_KEY = "read_status";

    /**
     * key of shared preferences for store user info.
     */
    public static final String USER_LOGIN_DATA_KEY = "user_login_data";
    public static final String COMMUNITY_USER_AUTHORITY_KEY = "community_user_authority";
    /**
     * Stored separately from the user login data key above, so each is written, read and removed
     * on its own.
     */
    public static final String USER_LOGIN_LGTK_DATA_KEY = "user_login_lgtk_data";
    public static final String USER_LOGIN_PHONE_NUM_KEY = "user_login_phone_num";
    public static final String FAST_LOGIN_OR_SETTING_PWD_KEY = "fast_login_or_setting_pwd";

    /**
     * 意见反馈的时间戳key
     */
    public static final String FEED_BACK_TIME_KEY = "feed_back_time";

    /**
     * 我的宝盒 系统消息
     */
    public static final String MY_BOX_SYSTEM_INFO_KEY = "my_box_system_info";

    /**
     * 咖啡快报-点赞消息
     */
    public static final String COFFEE_NEWS_PRAISE_KEY = "coffee_news_praise";

    /**
     * 咖啡快报-评论消息
     */
    public static final String COFFEE_NEWS_COMMENT_KEY = "coffee_news_comment";


    /**
     * 我的宝盒 产品测评
     */
    public static final String MY_BOX_PRODUCT_EVALUATION_KEY = "my_box_product_evaluation";

    /**
     * 我的宝盒 问答社区
     */
    public static final String MY_BOX_QUESTION_COMMUNITY_MSG_KEY = "my_box_question_community_msg";


    /**
     * 隐藏错题提示
     */
    public static final String HIDE_WRONG_TOPIC_TIP_KEY = "hideWrongTopicTip";

    /**
     * 标识是否显示错题本界面的用户引导
     */
    public static final String ERROR_NOTE_SHOW_USER_GUIDE_KEY = "error_note_show_user_guide";

    /**
     * 标识设备信息是否上报过
     */
    public static final String KEY_HAS_REPORT_DEVICE_INFO = "key_has_report_device_info";

    /**
     * 标识学习中心是否弹出课程提醒
     */
    public static final String STUDY_CENTER_SHOW_CLASS_REMIND_TIME_KEY = "study_center_show_class_remind_time";

    /**
     * 每日首次打开app是否展示领分页面
     */
    public static final String KEY_OBTAIN_SCORE_DAILY_APP_START_SHOW = "key_obtain_score_daily_app_start_show";

    /**
     * 标识是否已添加过app安装事件
     */
    public static final String KEY_DATA_REPORT_APP_INSTALL_TRACKED = "key_data_report_app_install_tracked";


    /**
     * 情绪管家相关标记
     */
    //情绪管家手动下载标记
    public static final String EMOTIONAL_MANAGER_KEY = "emotional_manager";
    //情绪管家入口下载按钮标记
    public static final String EMOTIONAL_DOWNLOAD_ENTRY_KEY = "emotional_download_entry";



}
