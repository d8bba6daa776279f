/*
 * Defines the analytics contract: a set of event ID constants plus methods to report an event by
 * ID alone, with a label, with a parameter map, or with a label and map, and to flush or record an
 * error. MobclickStatistics implements it, so the constant values here are the exact event ID
 * strings that reach the analytics SDK. Callers pick a constant and pass it as eventID.
 */
package com.lorrorex.courser.analytics;

import java.util.HashMap;
import java.util.Map;

public interface StatisticsEvents {
    /**
     * Each constant's value, not its field name, is what gets reported, so renaming a field is
     * harmless but editing a string changes the event seen in the analytics dashboard.
     */
    public static final String APP_START                           = "App_start";              //应用启动
    public static final String VIEW_PLAYBACK                       = "View_playback";          //回放观看
    public static final String ENTER_LIVEROOM                      = "Enter_liveroom";         //进入直播页
    public static final String EXIT_LIVEROOM                       = "Exit_liverroom";         //退出直播页
    public static final String TAG_LIST                            = "Tag_list";               //首页标签列表
    public static final String TAG_LIST_JUMP                       = "Tag_list_jump";          //从列表跳转
    public static final String RE_ENVELOPES_SPOT                   = "Re_envelopes_spot"       ;//抢红包点击
    public static final String ANSWER_SPOT                         = "Answer_spot";            //抢题点击
    public static final String RE_ENVELOPES_SPOT_JUMP              = "Re_envelopes_spot_jump"  ;//抢红包点跳
    public static final String ANSWER_SPOT_JUMP                    = "Answer_spot_jump"        ;//抢题点跳
    public static final String QUICK_ENTRY_CLICK                   = "quick_entry_click"       ;//首页快捷入口点击
    public static final String QUESTIONS                           = "Questions"       		   ;//点击问答切页面
    public static final String QUESTIONS_SUBJECT                   = "Questions_subject"       ;//问答页面选学科
    public static final String QUESTIONS_INTERACTION               = "Questions_interaction"   ;//问答页面选互动类型
    public static final String QUESTIONS_PUT                       = "Questions_put"           ;//问答页面选答问题类型
    public static final String QUESTIONS_CONVERSATION              = "Questions_conversation"  ;//点击问答页面与老师沟通
    public static final String QUESTIONS_VIEWPICTURE               = "Questions_viewpicture"   ;//点击问答页面图片
    public static final String QUESTIONS_PLAYVOICE                 = "Questions_playvoice"     ;//点击问答页面播放语音
    public static final String QUESTIONS_PLAYVIDEO                 = "Questions_playvideo"     ;//点击问答页面播放视频
    public static final String QUESTIONS_MY_ZONE                   = "Questions_my_zone"       ;//点击提问页面我的学区
    public static final String QUESTIONS_DETAILS                   = "Questions_details"       ;//点击提问页面明细
    public static final String QUESTIONS_RELEASE                   = "Questions_release"       ;//点击问答页面发布提问
    public static final String DETAIL_PAGE_ONLINE_CUSTOMER_SERVICE = "DetailPage_OnlineCustomerService" ;//课程详情页面在线客服
    public static final String LESSON_PAGE_ONLINE_CUSTOMER_SERVICE = "LessonPage_OnlineCustomerService" ;//上课页面在线客服
    public static final String MY_ONLINE_CUSTOMER_SERVICE          = "My_OnlineCustomerService" ;//“我的”页面在线客服

    /**
     * 上报统计事件
     *
     * @param eventID 事件id
     * @param map     需要上报的参数Map
     */
    void trackWithParams(String eventID, HashMap<String, Object> map);

    /**
     * @param eventID
     * @param label
     * @param map
     */
    void trackWithMap(String eventID, String label, Map<?, ?> map);

    /**
     * 上报统计事件
     *
     * @param eventID 事件id
     * @param label
     */
    void trackWithValue(String eventID, String label);

    /**
     * 上报统计事件
     *
     * @param eventID 事件id
     */
    void onEvent(String eventID);

    /**
     * MobclickStatistics implements this with an empty body, so calling it there sends nothing.
     */
    void flush();


    /**
     * Also empty in MobclickStatistics; a Throwable passed there is not recorded.
     */
    void onError(Throwable t);
}
